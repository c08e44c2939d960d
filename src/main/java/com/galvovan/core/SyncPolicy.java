/*
 * Turns upload failures into user-facing faults and wait times: forHttp classifies a status,
 * backoffMillis spaces retries, and retryAfterMillis reads a Retry-After value as seconds or as an
 * RFC 1123 date. Each Fault's retry flag marks whether waiting and resending can help.
 */
package com.galvovan.core;

import java.time.DateTimeException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class SyncPolicy {
  public enum Fault {
    ACCESS("Acceso al servidor pendiente", "El servidor rechazó la credencial. Pedí al equipo que revise el acceso del colector original; los datos siguen guardados.", false),
    CONFIGURATION("Revisar conexión", "El servidor no admite este envío. Revisá la configuración con soporte antes de volver a intentar.", false),
    LIMIT("Servidor ocupado", "El servidor pidió esperar. Los datos siguen guardados y se enviarán al terminar la espera.", true),
    SERVER("Envío pendiente", "El servidor no está disponible. La app volverá a intentar automáticamente.", true),
    NETWORK("Sin conexión a Internet", "Los datos siguen guardados en el teléfono. La app volverá a intentar cuando haya conexión.", true),
    CERTIFICATE("Conexión segura no disponible", "No se pudo verificar el certificado del servidor. Revisá fecha y hora del teléfono o contactá a soporte.", false),
    CONFIRMATION("Envío sin confirmar", "La respuesta no confirmó el lote completo. Conservamos los datos para volver a intentar sin duplicarlos.", true);

    public final String title;
    public final String message;
    public final boolean retry;

    private Fault(String title, String message, boolean retry) {
      this.title = title;
      this.message = message;
      this.retry = retry;
    }
  }

  private SyncPolicy() {}

  /**
   * 401 and 403 map to ACCESS, 429 to LIMIT, and 408 or any status of 500 and above to SERVER;
   * everything else, including other 4xx codes, becomes CONFIGURATION, which is not retried.
   */
  public static Fault forHttp(int status) {
    if (status == 401 || status == 403) return Fault.ACCESS;
    if (status == 429) return Fault.LIMIT;
    if (status >= 500 || status == 408) return Fault.SERVER;
    return Fault.CONFIGURATION;
  }

  /**
   * Attempt is clamped to 1..6, giving 10, 20, 40, 80 and 160 s, and then 320 s cut to the 300 s
   * cap; zero or negative attempts also give 10 s.
   */
  public static long backoffMillis(int attempt) {
    int exponent = Math.min(6, Math.max(1, attempt));
    long delay = (1L << exponent) * 5_000L;
    return Math.min(5L * 60_000L, delay);
  }

  public static long retryAfterMillis(String value, long nowMillis) {
    if (value == null) return 60_000L;
    try {
      long seconds = Long.parseLong(value.trim());
      // Seconds are clamped to 0..900 before multiplying, so huge values cannot overflow, and the
      // result then lies in 10 s..15 min, so "0" yields 10 s.
      seconds = Math.max(0, Math.min(seconds, 15L * 60L));
      return Math.max(10_000L, Math.min(seconds * 1_000L, 15L * 60_000L));
    } catch (NumberFormatException ignored) {
      // Continue with the HTTP-date form.
    }
    try {
      long target = ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
      // A past date gives a negative gap, which is raised to the 10 s floor; unparsable text falls
      // back to one minute, as null does.
      return Math.max(10_000L, Math.min(15L * 60_000L, target - nowMillis));
    } catch (DateTimeException ignored) {
      return 60_000L;
    }
  }
}

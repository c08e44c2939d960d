/*
 * Builds 16-byte commands for two wearable models and decodes their notification frames. decode
 * dispatches on the first byte to fill a Decoded with a kind, an acquisition mode, scalar fields
 * and, for history frames, one record map per fixed-width record. Any failed check inside decode
 * becomes a malformed result rather than an exception. expectedMeasurement names the manual
 * reading the caller awaits: 2 for heart, 3 for oxygen.
 */
package com.galvovan.core;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class Protocol {
    public static final String VERSION = "joint-x3-v8/0.2.0";
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public enum Model { X3, V8 }
    public enum Action { BATTERY, ADDRESS, VERSION, TIME, HEART_START, OXYGEN_START,
        MEASUREMENT_STOP, HISTORY_HEART, HISTORY_TEMP, HISTORY_ACTIVITY, HISTORY_SLEEP }

    /**
     * Builds the live-upload toggle: opcode 9, then 1 or 0; on V8, a 16-byte 0x09 reply decodes as
     * live_upload_control.
     */
    public static byte[] liveUpload(boolean enabled) {
        byte[] cmd = new byte[16];
        cmd[0] = 9; cmd[1] = (byte) (enabled ? 1 : 0);
        for (int index = 0; index < 15; index++) cmd[15] += cmd[index];
        return cmd;
    }

    public static byte[] command(Action action, int mode, boolean start) {
        return command(action, mode, start, 60);
    }

    /**
     * Every action goes through the 1..600 duration check, even actions that never encode a
     * duration; unused bytes stay zero.
     */
    public static byte[] command(Action action, int mode, boolean start, int durationSeconds) {
        if (durationSeconds < 1 || durationSeconds > 600)
            throw new IllegalArgumentException("Invalid duration");
        byte[] cmd = new byte[16];
        switch (action) {
            case BATTERY: cmd[0] = 0x13; break;
            case ADDRESS: cmd[0] = 0x22; break;
            case VERSION: cmd[0] = 0x27; break;
            case TIME: cmd[0] = 0x41; break;
            case HEART_START:
            case OXYGEN_START:
            case MEASUREMENT_STOP:
                cmd[0] = 0x28;
                // For MEASUREMENT_STOP the type comes from mode, so mode must be 2 or 3 or the
                // next line throws.
                cmd[1] = (byte) (action == Action.HEART_START ? 2 : action == Action.OXYGEN_START ? 3 : mode);
                if (cmd[1] != 2 && cmd[1] != 3) throw new IllegalArgumentException("Unsupported measurement");
                cmd[2] = (byte) (action == Action.MEASUREMENT_STOP ? 0 : 1);
                // Duration is little-endian in bytes 4 and 5, so 600 seconds gives 0x58 then 0x02.
                // A 60-second heart start sums to 40+2+1+60 = 103 in the checksum byte.
                cmd[4] = (byte) (durationSeconds & 0xFF);
                cmd[5] = (byte) ((durationSeconds >> 8) & 0xFF);
                break;
            case HISTORY_HEART: cmd[0] = 0x54; cmd[1] = (byte) (start ? 2 : 0); break;
            case HISTORY_TEMP: cmd[0] = 0x62; cmd[1] = (byte) (start ? 2 : 0); break;
            case HISTORY_ACTIVITY: cmd[0] = 0x51; cmd[1] = (byte) (start ? 2 : 0); break;
            case HISTORY_SLEEP: cmd[0] = 0x53; cmd[1] = (byte) (start ? 2 : 0); break;
        }
        // Last byte is the additive checksum of the first 15 bytes.
        for (int index = 0; index < 15; index++) cmd[15] += cmd[index];
        return cmd;
    }

    /**
     * Recognises a frame that exactly matches what command builds for a start or stop, including
     * zero padding, with the checksum taken as the low byte of the unsigned sum.
     */
    public static boolean measurementCommand(byte[] frame) {
        if (frame.length != 16 || u(frame[0]) != 0x28 ||
                (u(frame[1]) != 2 && u(frame[1]) != 3) || u(frame[2]) > 1 ||
                u(frame[4]) + (u(frame[5]) << 8) < 1 ||
                u(frame[4]) + (u(frame[5]) << 8) > 600 || frame[3] != 0) return false;
        for (int index = 6; index < 15; index++) if (frame[index] != 0) return false;
        int sum = 0; for (int index = 0; index < 15; index++) sum += u(frame[index]);
        return (sum & 0xFF) == u(frame[15]);
    }

    public static Decoded decode(Model model, byte[] frame, int expectedMeasurement) {
        Decoded d = new Decoded();
        // Frames must be 1..512 bytes. Later require failures and reads past the frame end are
        // caught below, so branches can index directly.
        try { require(frame != null && frame.length > 0 && frame.length <= 512, "invalid_length");
        int type = u(frame[0]);
        if (type == 0x13) {
            require(frame.length >= 3, "short_battery");
            d.kind = "device_battery"; d.fields.put("battery_percent", u(frame[1]));
            d.fields.put("charging_vendor", u(frame[2]));
            // The battery fields are written before this check, but the catch clears them if the
            // percentage exceeds 100.
            require(u(frame[1]) <= 100, "invalid_battery");
        } else if (type == 0x22) {
            require(frame.length >= 7, "short_address");
            d.kind = "device_identity"; d.fields.put("address_vendor", hex(Arrays.copyOfRange(frame, 1, 7)));
        } else if (type == 0x27) {
            require(frame.length >= 5, "short_version");
            d.kind = "device_version";
            d.fields.put("firmware", String.format(Locale.ROOT, "%X.%X.%X.%X",
                u(frame[1]), u(frame[2]), u(frame[3]), u(frame[4])));
        } else if (type == 0x41) {
            require(frame.length >= 7, "short_time");
            d.kind = "device_clock"; d.fields.put("device_time_raw", time(frame, 1));
            d.fields.put("clock_quality", "timezone_unknown");
        } else if (type == 0x28) {
            require(frame.length >= 8, "short_manual");
            d.kind = "measurement_response"; d.mode = "manual"; d.fields.put("response_type", u(frame[1]));
            // A frame identical to a start or stop command is reported as an echo with no
            // readings.
            if (measurementCommand(frame)) { d.kind = "measurement_command_echo"; return d; }
            // Heart rate comes from byte 2 and oxygen from byte 3, but only when the response type
            // matches the awaited measurement; oxygen must be 1..100.
            if (expectedMeasurement == 2 && u(frame[1]) == 2 && u(frame[2]) > 0)
                d.fields.put("heart_rate_bpm", u(frame[2]));
            else if (expectedMeasurement == 3 && u(frame[1]) == 3 &&
                    u(frame[3]) > 0 && u(frame[3]) <= 100)
                d.fields.put("spo2_percent", u(frame[3]));
            // Bytes 2 through 7 are always kept raw, whether or not a reading was extracted.
            d.fields.put("vendor_values_2_to_7", values(frame, 2, 8));
        } else if (type == 0x54 || type == 0x62) {
            history(model, frame, d);
        } else if (type == 0x51 || type == 0x53) {
            // X3 frames with these opcodes fall through and stay vendor_unknown.
            if (model == Model.V8) wellnessHistory(frame, d);
        } else if (model == Model.X3 && type == 0x11 && frame.length > 16) {
            // Samples are 4 little-endian bytes every 8 bytes from offset 6. An 18-byte frame
            // passes (16 % 8 == 0) and yields two samples, from bytes 6-9 and 14-17.
            require((frame.length - 2) % 8 == 0, "partial_waveform");
            d.kind = "vendor_waveform"; d.mode = "live";
            List<Long> samples = new ArrayList<>();
            for (int i = 6; i < frame.length; i += 8) samples.add((long) u(frame[i]) |
                ((long) u(frame[i + 1]) << 8) | ((long) u(frame[i + 2]) << 16) |
                ((long) u(frame[i + 3]) << 24));
            d.fields.put("samples", samples); d.fields.put("signal_type", "vendor_ppg");
        } else if (model == Model.V8 && type == 0x07 && frame.length > 16) {
            // Samples are packed as 3 little-endian bytes from offset 2, so a 20-byte frame yields
            // six samples.
            require((frame.length - 2) % 3 == 0, "partial_waveform");
            d.kind = "vendor_waveform"; d.mode = "live"; d.fields.put("packet_id", u(frame[1]));
            List<Long> samples = new ArrayList<>();
            for (int i = 2; i < frame.length; i += 3) samples.add((long) u(frame[i]) |
                    ((long) u(frame[i + 1]) << 8) | ((long) u(frame[i + 2]) << 16));
            d.fields.put("samples", samples); d.fields.put("signal_type", "unknown_ecg_or_ppg");
        } else if (model == Model.V8 && type == 0x09) {
            if (frame.length == 16) {
                d.kind = "live_upload_control";
            } else {
                require(frame.length >= 25 && frame.length <= 64, "invalid_live_activity_length");
                // While a manual measurement is awaited, live activity counts as manual and
                // supplies the reading from byte 21 (heart) or byte 24 (oxygen).
                d.kind = "realtime_activity"; d.mode = expectedMeasurement == 2 ||
                        expectedMeasurement == 3 ? "manual" : "live";
                d.fields.put("vendor_heart_rate", u(frame[21]));
                d.fields.put("vendor_spo2", u(frame[24]));
                if (expectedMeasurement == 2 || expectedMeasurement == 3)
                    d.fields.put("requested_measurement_type", expectedMeasurement);
                if (expectedMeasurement == 2 && u(frame[21]) > 0)
                    d.fields.put("heart_rate_bpm", u(frame[21]));
                if (expectedMeasurement == 3 && u(frame[24]) > 0 &&
                    u(frame[24]) <= 100)
                    d.fields.put("spo2_percent", u(frame[24]));
            }
        } }
        catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
            // Kind and mode keep whatever was set before the failure; only validity, quality,
            // fields and records are reset, and the check's message becomes the error.
            d.valid = false; d.quality = "malformed"; d.fields.clear(); d.records.clear();
            d.fields.put("error", ex.getMessage() == null ? "invalid_frame" : ex.getMessage());
        }
        return d;
    }

    /**
     * Splits a heart or temperature history frame into fixed-width records. Each record holds the
     * opcode, a 16-bit little-endian sequence in bytes 1-2 and a BCD timestamp in bytes 3-8, with
     * data from byte 9.
     */
    private static void history(Model model, byte[] frame, Decoded d) {
        int command = u(frame[0]);
        // Heart records are 24 bytes; temperature records are 11 bytes on V8 and 15 on X3.
        int width = command == 0x54 ? 24 : model == Model.V8 ? 11 : 15;
        d.kind = command == 0x54 ? "history_heart" : "history_temperature"; d.mode = "history";
        int length = frame.length;
        // A trailing opcode plus 255 marks the last frame and is stripped only if the rest is
        // whole records. A 50-byte heart frame ending 0x54, 0xFF leaves 48 bytes, which is two
        // records.
        if (length >= 2 && u(frame[length - 2]) == command &&
                u(frame[length - 1]) == 255 && (length - 2) % width == 0) {
            d.end = true; length -= 2;
        }
        // An end marker alone leaves length 0, which passes and yields no records, with end set.
        require(length % width == 0, "partial_history_record");
        for (int offset = 0; offset < length; offset += width) {
            require(u(frame[offset]) == command, "mixed_history_opcode");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("device_time_raw", time(frame, offset + 3));
            record.put("clock_quality", "timezone_unknown");
            record.put("vendor_sequence", u(frame[offset + 1]) | (u(frame[offset + 2]) << 8));
            if (command == 0x54) record.put("heart_rate_samples_bpm", values(frame, offset + 9, offset + 24));
            else if (model == Model.V8)
                record.put("temperature_vendor_celsius",
                    (u(frame[offset + 9]) | (u(frame[offset + 10]) << 8)) / 10.0);
            else {
                // X3 records carry three tenth-degree values at bytes 9, 11 and 13.
                List<Double> samples = new ArrayList<>();
                for (int i = 9; i < 15; i += 2) samples.add((u(frame[offset + i]) |
                    (u(frame[offset + i + 1]) << 8)) / 10.0);
                record.put("ntc_vendor_celsius", samples);
            }
            record.put("record_bytes_hex", hex(Arrays.copyOfRange(frame, offset, offset + width)));
            d.records.add(record);
        }
    }

    /**
     * Splits V8 activity or sleep history into records. Activity records are 26 or 27 bytes; sleep
     * records are 34 bytes or a single 130-byte block.
     */
    private static void wellnessHistory(byte[] frame, Decoded d) {
        int command = u(frame[0]);
        int length = frame.length;
        d.kind = command == 0x51 ? "history_activity" : "history_sleep";
        d.mode = "history";
        // The end marker is accepted only when the bytes before it could form whole records of an
        // allowed width.
        boolean hasEnd = command == 0x51
            ? ((length - 2) % 26 == 0 || (length - 2) % 27 == 0)
            : ((length - 2) == 130 || (length - 2) % 34 == 0);
        if (length >= 2 && hasEnd &&
            u(frame[length - 2]) == command && u(frame[length - 1]) == 255) {
            d.end = true;
            length -= 2;
        }
        // Only a stripped end marker can leave zero bytes here, so this returns an empty final
        // frame.
        if (length == 0) {
            require(d.end, "missing_history_end");
            return;
        }
        // When the length fits both activity widths, 26 wins: 702 bytes becomes 27 records of 26.
        int width = command == 0x51 ? (length % 26 == 0 ? 26 : 27)
            : (length == 130 ? 130 : 34);
        require(length % width == 0, "partial_wellness_record");
        for (int offset = 0; offset < length; offset += width) {
            require(u(frame[offset]) == command, "mixed_history_opcode");
            Map<String, Object> record = new LinkedHashMap<>();
            if (command == 0x51) {
                try {
                    // Activity dates are BCD year, month and day at bytes 2-4, with the year
                    // counted from 2000; an impossible date makes the whole frame malformed.
                    record.put("date_local", LocalDate.of(2000 + bcd(frame[offset + 2]),
                        bcd(frame[offset + 3]), bcd(frame[offset + 4])).toString());
                } catch (DateTimeException ex) {
                    throw new IllegalArgumentException("invalid_activity_date");
                }
                // Counters are unsigned 32-bit little-endian; distance and calories are in
                // hundredths, so 1234 becomes 12.34.
                record.put("steps", unsigned32(frame, offset + 5));
                record.put("exercise_minutes", unsigned32(frame, offset + 9));
                record.put("distance_km", unsigned32(frame, offset + 13) / 100.0);
                record.put("calories_kcal", unsigned32(frame, offset + 17) / 100.0);
            } else {
                record.put("start_local", time(frame, offset + 3));
                int count = u(frame[offset + 9]);
                // The count must fit after the 10 header bytes: at most 24 values for 34-byte
                // records and 120 for 130-byte ones.
                require(count > 0 && count <= width - 10, "invalid_sleep_count");
                // 130-byte sleep records use 1-minute units, 34-byte records 5-minute units.
                record.put("unit_minutes", width == 130 ? 1 : 5);
                record.put("sleep_values", values(frame, offset + 10, offset + 10 + count));
            }
            record.put("clock_quality", "timezone_unknown");
            record.put("record_bytes_hex", hex(Arrays.copyOfRange(frame, offset, offset + width)));
            d.records.add(record);
        }
    }

    /**
     * Builds the value as a long, so a top byte of 0x80 or more stays positive.
     */
    private static long unsigned32(byte[] frame, int offset) {
        return u(frame[offset]) | ((long) u(frame[offset + 1]) << 8) |
            ((long) u(frame[offset + 2]) << 16) | ((long) u(frame[offset + 3]) << 24);
    }

    private static List<Integer> values(byte[] frame, int start, int end) {
        List<Integer> values = new ArrayList<>();
        for (int index = start; index < end; index++) values.add(u(frame[index]));
        return values;
    }

    /**
     * Reads six BCD bytes as year since 2000, month, day, hour, minute and second, and returns the
     * ISO local text. An impossible value becomes an IllegalArgumentException, which decode's
     * catch handles.
     */
    private static String time(byte[] frame, int offset) {
        try {
            return LocalDateTime.of(2000 + bcd(frame[offset]), bcd(frame[offset + 1]), bcd(frame[offset + 2]),
                bcd(frame[offset + 3]), bcd(frame[offset + 4]), bcd(frame[offset + 5])).toString();
        } catch (DateTimeException ex) {
            throw new IllegalArgumentException("invalid_device_time");
        }
    }

    /**
     * Accepts only two decimal digits per byte: 0x25 gives 25, while 0x3A throws invalid_bcd.
     */
    private static int bcd(byte value) {
        int raw = u(value), low = raw & 0x0F;
        require(low <= 9 && (raw >> 4) <= 9, "invalid_bcd");
        return (raw >> 4) * 10 + low;
    }

    private static void require(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte value : bytes) out.append(String.format(Locale.ROOT, "%02x", u(value)));
        return out.toString();
    }

    /**
     * Masks to 0..255 so bytes of 0x80 and above are not read as negative.
     */
    public static int u(byte value) { return value & 0xFF; }

    /**
     * A result starts as valid, with kind vendor_unknown, quality unverified and mode unknown;
     * only the history decoders set end, and only when the closing marker is seen.
     */
    public static final class Decoded {
        public String kind = "vendor_unknown", quality = "unverified", mode = "unknown";
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public final List<Map<String, Object>> records = new ArrayList<>();
        public boolean end, valid = true;
    }
}

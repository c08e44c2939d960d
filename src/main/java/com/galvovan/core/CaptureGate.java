/*
 * Allows one wearable capture at a time using a generation token. begin refuses a second capture
 * and returns a fresh token, callbacks check it with accepts, and end or invalidate close the
 * capture so older tokens stop matching.
 */
package com.galvovan.core;

public final class CaptureGate {
    private boolean active;
    private long generation;

    public synchronized long begin() {
        if (active) throw new IllegalStateException("Desconectá el wearable actual antes de conectar otro");
        active = true;
        return ++generation;
    }

    public synchronized boolean accepts(long token) { return active && token == generation; }

    public synchronized void end(long token) { if (accepts(token)) active = false; }

    /**
     * Bumping the generation makes every token issued so far fail accepts, even after a later
     * begin.
     */
    public synchronized void invalidate() { active = false; generation++; }

    public synchronized void requireConfigurationChange(boolean changing, long pendingEvents) {
        if (!changing) return;
        if (active) throw new IllegalStateException("Desconectá el wearable antes de cambiar la conexión del colector");
        if (pendingEvents > 0) throw new IllegalStateException("Hay eventos pendientes. Sincronizalos con su conexión original antes de cambiarla");
    }
}

/*
 * Tracks one manual heart (type 2) or oxygen (type 3) measurement at a time. start opens a timed
 * window, receive notes whether a plausible reading arrived, and finish or disconnect store each
 * type's outcome, which status reports once that type is no longer active.
 */
package com.galvovan.core;

public final class MeasurementStatus {
    public static final long DURATION_MS = 60_000L;

    private int active;
    private long started;
    private long duration = DURATION_MS;
    private boolean received;
    private final String[] results = {"idle", "idle"};

    /**
     * Maps type 2 to slot 0 and 3 to slot 1 and throws for anything else; start and receive call
     * it only to reject other types.
     */
    private int index(int type) {
        if (type != 2 && type != 3) throw new IllegalArgumentException("Unsupported measurement");
        return type - 2;
    }

    public int active() { return active; }
    public boolean currentReading(int type) { return active == type && received; }

    public void start(int type, long now) { start(type, now, 60); }

    public void start(int type, long now, int durationSeconds) {
        index(type);
        if (durationSeconds < 1 || durationSeconds > 600)
            throw new IllegalArgumentException("Invalid duration");
        if (active != 0) throw new IllegalStateException("Measurement already running");
        active = type;
        started = now;
        duration = durationSeconds * 1_000L;
        received = false;
        results[index(type)] = "idle";
    }

    public void receive(int type, int value) {
        index(type);
        // Readings count only for the active type and must be positive; oxygen above 100 is
        // ignored.
        if (type == active && value > 0 && (type != 3 || value <= 100)) received = true;
    }

    public int remainingSeconds(long now) {
        if (active == 0) return 0;
        long elapsed = Math.max(0, now - started);
        // Rounds up to whole seconds. With a 60000 ms window and 59001 ms elapsed it returns 1;
        // from 60000 ms on it returns 0, so status becomes waiting.
        return (int) Math.max(0, (duration - elapsed + 999) / 1_000L);
    }

    public String status(int type, long now) {
        if (type == active) return remainingSeconds(now) > 0 ? "measuring" : "waiting";
        return results[index(type)];
    }

    public void finish(boolean cancelled) {
        if (active == 0) return;
        // Cancellation wins over a received reading.
        results[index(active)] = cancelled ? "cancelled" : received ? "complete" : "no_reading";
        active = 0;
    }

    public void disconnect() {
        if (active != 0) results[index(active)] = "disconnected";
        active = 0;
    }
}

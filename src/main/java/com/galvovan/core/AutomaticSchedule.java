/*
 * Picks the next automatic measurement. Every task starts due at zero; next returns the most
 * overdue enabled task unless scheduling is off or a manual or pairing session is running, and
 * started moves that task's deadline forward by its fixed interval.
 */
package com.galvovan.core;

public final class AutomaticSchedule {
    public static final long HEART_MS = 5*60_000L;
    public static final long OXYGEN_MS = 60*60_000L;
    public static final long WELLNESS_MS = 10*60_000L;
    private final long[] due = new long[]{0,0,0};

    public enum Task { HEART, OXYGEN, WELLNESS }

    public Task next(long now, boolean enabled, boolean manualOrPairing, boolean wellnessSupported) {
        if (!enabled || manualOrPairing) return null;
        int best = -1;
        for (int i = 0; i < due.length; i++) {
            if (i == 2 && !wellnessSupported) continue;
            // Strict less-than keeps ties on the lower index, so with all deadlines at zero HEART
            // runs first; array slots must follow Task order.
            if (due[i] <= now && (best < 0 || due[i] < due[best])) best = i;
        }
        return best < 0 ? null : Task.values()[best];
    }

    public void started(Task task, long now) {
        due[task.ordinal()] = now + (task == Task.HEART ? HEART_MS : task == Task.OXYGEN ? OXYGEN_MS : WELLNESS_MS);
    }
}

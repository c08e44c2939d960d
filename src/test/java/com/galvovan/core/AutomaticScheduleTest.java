/*
 * Checks how AutomaticSchedule picks the next automatic task. next(now, enabled, busy, flag)
 * returns a task or null, and started(task, at) records when a task ran, so later calls compare
 * the elapsed time with each task's interval.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AutomaticScheduleTest {
    @Test
    void picksMostOverdueEnabledTask() {
        AutomaticSchedule schedule = new AutomaticSchedule();
        // With nothing started, the tasks come out as HEART, OXYGEN, then WELLNESS. Marking each
        // one started at 0 takes it out of the running.
        assertEquals(AutomaticSchedule.Task.HEART, schedule.next(0L, true, false, true));
        schedule.started(AutomaticSchedule.Task.HEART, 0L);
        assertEquals(AutomaticSchedule.Task.OXYGEN, schedule.next(0L, true, false, true));
        schedule.started(AutomaticSchedule.Task.OXYGEN, 0L);
        assertEquals(AutomaticSchedule.Task.WELLNESS, schedule.next(0L, true, false, true));
        // With the last flag false, WELLNESS is never offered, so with HEART and OXYGEN just
        // started nothing is due.
        assertNull(schedule.next(0L, true, false, false));
        schedule.started(AutomaticSchedule.Task.WELLNESS, 60_000L);
        // At WELLNESS_MS + 60000 the result is HEART, which was started at 0, rather than OXYGEN
        // or WELLNESS.
        assertEquals(AutomaticSchedule.Task.HEART, schedule.next(AutomaticSchedule.WELLNESS_MS + 60_000L, true, false, true));
        // One millisecond short of HEART_MS, not even HEART is due.
        assertNull(schedule.next(AutomaticSchedule.HEART_MS - 1, true, false, true));
    }

    @Test
    void waitsWhileDisabledOrBusy() {
        AutomaticSchedule schedule = new AutomaticSchedule();
        assertNull(schedule.next(0L, false, false, true));
        assertNull(schedule.next(0L, true, true, true));
    }
}

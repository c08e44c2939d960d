/*
 * Drives MeasurementStatus through one manual measurement at a time. start(type, at[, seconds])
 * opens it, receive(type, value) records readings, and finish(cancelled) or disconnect closes it.
 * status(type, now) then reports measuring, waiting, idle or the outcome.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MeasurementStatusTest {
    @Test
    void tracksOneManualMeasurement() {
        MeasurementStatus status = new MeasurementStatus();
        status.start(2, 1_000L);
        assertEquals("measuring", status.status(2, 1_000L));
        // Asking about a type other than the active one gives idle.
        assertEquals("idle", status.status(3, 1_000L));
        status.receive(2, 72);
        assertTrue(status.currentReading(2));
        // The measurement started at 1000 with the default window, and at 60001 one second
        // remains. So the default is 60 seconds, with 999 ms left rounded up to 1.
        assertEquals(1, status.remainingSeconds(60_001L));
        // Once the window has run out, status is waiting until finish is called.
        assertEquals("waiting", status.status(2, 61_000L));
        status.finish(false);
        // finish resets the active type to 0, while status(2) still reports the outcome.
        assertEquals(0, status.active());
        assertEquals("complete", status.status(2, 61_000L));
    }

    @Test
    void recordsEachOutcome() {
        MeasurementStatus status = new MeasurementStatus();
        status.start(3, 0L, 30);
        status.receive(3, 101);
        status.receive(2, 72);
        // Neither a value of 101 for type 3 nor a type 2 reading counts as a current type 3
        // reading.
        assertFalse(status.currentReading(3));
        // At 30000 the 30-second window that started at 0 is used up.
        assertEquals(0, status.remainingSeconds(30_000L));
        status.finish(false);
        // Finishing without a valid reading gives no_reading, and finish(true) gives cancelled.
        assertEquals("no_reading", status.status(3, 0L));
        status.start(3, 0L);
        status.receive(3, 98);
        status.finish(true);
        assertEquals("cancelled", status.status(3, 0L));
        status.start(2, 0L);
        status.disconnect();
        assertEquals("disconnected", status.status(2, 0L));
        // After disconnect no time remains.
        assertEquals(0, status.remainingSeconds(0L));
    }

    @Test
    void refusesSecondOrInvalidMeasurement() {
        MeasurementStatus status = new MeasurementStatus();
        // Type 4 and a 601-second window throw IllegalArgumentException. A second start while one
        // is active throws IllegalStateException, and a reading of type 1 is refused.
        assertThrows(IllegalArgumentException.class, () -> status.start(4, 0L));
        assertThrows(IllegalArgumentException.class, () -> status.start(2, 0L, 601));
        status.start(2, 0L);
        assertThrows(IllegalStateException.class, () -> status.start(3, 0L));
        assertThrows(IllegalArgumentException.class, () -> status.receive(1, 72));
    }
}

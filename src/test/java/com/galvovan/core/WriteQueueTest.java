/*
 * Checks that WriteQueue releases command frames one at a time. next returns the head frame only
 * while no write is in flight, complete frees the slot, and clear empties both the pending frames
 * and the in-flight one.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WriteQueueTest {
    @Test
    void releasesOneCommandAtATime() {
        WriteQueue queue = new WriteQueue();
        byte[] battery = Protocol.command(Protocol.Action.BATTERY, 0, false);
        queue.add(battery);
        queue.add(Protocol.liveUpload(true));
        // Changing the caller's array after add leaves the queued frame unchanged.
        battery[0] = 0;
        byte[] first = queue.next();
        assertEquals(0x13, first[0]);
        assertTrue(queue.busy());
        // While the first write is outstanding, next returns null.
        assertNull(queue.next());
        queue.complete();
        assertEquals(9, queue.next()[0]);
        queue.complete();
        assertNull(queue.next());
        assertFalse(queue.busy());
    }

    @Test
    void refusesMoreThan32PendingUntilCleared() {
        WriteQueue queue = new WriteQueue();
        // 32 pending frames are allowed, and a 33rd add throws.
        for (int i = 0; i < 32; i++) queue.add(new byte[16]);
        assertThrows(IllegalStateException.class, () -> queue.add(new byte[16]));
        queue.next();
        // clear also drops the in-flight frame, so busy turns false.
        queue.clear();
        assertFalse(queue.busy());
        assertNull(queue.next());
    }
}

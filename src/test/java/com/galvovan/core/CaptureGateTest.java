/*
 * Checks that CaptureGate allows one capture at a time. begin hands out a token, accepts says
 * whether that token is still current, and end or invalidate retire it. A separate check refuses
 * configuration changes while a capture is active or pending.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CaptureGateTest {
    @Test
    void allowsOneCaptureAtATime() {
        CaptureGate gate = new CaptureGate();
        long first = gate.begin();
        assertTrue(gate.accepts(first));
        // A second begin while a capture is open throws.
        assertThrows(IllegalStateException.class, gate::begin);
        gate.end(first);
        assertFalse(gate.accepts(first));
        long second = gate.begin();
        // Ending with a stale token leaves the newer capture open.
        gate.end(first);
        assertTrue(gate.accepts(second));
        gate.invalidate();
        assertFalse(gate.accepts(second));
        // A token older than the current one is rejected.
        assertFalse(gate.accepts(gate.begin() - 2));
    }

    @Test
    void refusesConfigurationChangeWhileCapturingOrPending() {
        CaptureGate gate = new CaptureGate();
        // With no capture open, (true, 0) passes and (true, 1) throws. Once begin has run, (false,
        // 5) passes and (true, 0) is refused.
        gate.requireConfigurationChange(true, 0);
        assertThrows(IllegalStateException.class, () -> gate.requireConfigurationChange(true, 1));
        gate.begin();
        gate.requireConfigurationChange(false, 5);
        assertThrows(IllegalStateException.class, () -> gate.requireConfigurationChange(true, 0));
    }
}

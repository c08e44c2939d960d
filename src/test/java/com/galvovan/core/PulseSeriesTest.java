/*
 * Checks PulseSeries, a heart-rate trend. add(at, bpm) skips out-of-range values and times that do
 * not move forward, drops points more than 180000 ms older than the newest, and keeps at most 240.
 * points() returns maps of at and bpm.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PulseSeriesTest {
    @Test
    void keepsThreeMinuteTrend() {
        PulseSeries series = new PulseSeries();
        series.add(1_000L, 70);
        // 0 and 256 are out of range, and 71 at 1000 does not come after the last point, so none
        // of them is stored.
        series.add(2_000L, 0);
        series.add(2_000L, 256);
        series.add(1_000L, 71);
        // At 181000 the first point is exactly 180000 ms old and is kept.
        series.add(181_000L, 72);
        assertEquals(List.of(Map.of("at", 1_000L, "bpm", 70L), Map.of("at", 181_000L, "bpm", 72L)), series.points());
        // One millisecond later it falls outside the window and is dropped.
        series.add(181_001L, 73);
        assertEquals(181_000L, series.points().get(0).get("at"));
    }

    @Test
    void capsAtLatest240Samples() {
        PulseSeries series = new PulseSeries();
        // 241 points one millisecond apart all fit in the window, so only the cap applies and the
        // oldest kept is at 2.
        for (long at = 1; at <= 241; at++) series.add(at, 60);
        assertEquals(240, series.points().size());
        assertEquals(2L, series.points().get(0).get("at"));
    }
}

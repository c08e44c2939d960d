/*
 * Tests Wellness, which merges decoded V8 activity and sleep pages into stored days and sleep
 * blocks, can be rebuilt from saved JSON, and summarises days and nights. restore passes
 * hand-built blocks, each a local start, a unit in minutes and raw values, straight into the
 * constructor, so night assembly can be tested without frames.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HexFormat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class WellnessTest {
    private static final String DAY = ProtocolTest.DAY, NIGHT = ProtocolTest.NIGHT;

    private static Protocol.Decoded page(String hex) {
        return Protocol.decode(Protocol.Model.V8, HexFormat.of().parseHex(hex), 0);
    }

    private static JSONObject sleep(String start, int unit, int... values) {
        return new JSONObject().put("start_local", start).put("unit_minutes", unit).put("sleep_values", new JSONArray(values));
    }

    private static JSONObject restore(JSONArray activity, JSONArray sleep) {
        return new Wellness(new JSONObject().put("activity", activity).put("sleep", sleep)).summary();
    }

    @Test
    void mergesHistoryAndSummarisesDaysAndNights() {
        Wellness wellness = new Wellness();
        wellness.merge(page(DAY + "51ff"));
        wellness.merge(page(NIGHT + "53ff"));
        // Merging the same sleep record twice still gives one night, and because the last sleep
        // page has no end marker, sleep_complete is false.
        wellness.merge(page(NIGHT));
        JSONObject summary = wellness.summary();
        assertTrue(summary.getBoolean("activity_complete"));
        assertFalse(summary.getBoolean("sleep_complete"));
        assertEquals(10000, summary.getJSONArray("days").getJSONObject(0).getInt("steps"));
        JSONArray nights = summary.getJSONArray("nights");
        assertEquals(1, nights.length());
        JSONObject night = nights.getJSONObject(0);
        // A night that starts in the evening is dated the next day.
        assertEquals("2024-12-18", night.getString("date_local"));
        assertEquals("2024-12-17T23:00", night.getString("start_local"));
        assertEquals("2024-12-17T23:20", night.getString("end_local"));
        // With unit 5 the values 5, 20, 60, 5 map to stages 1, 2, 3, 1. That gives 20 asleep
        // minutes: two stage-1 units (10 deep), one stage-2 unit (5 light) and one stage-3 unit (5
        // REM).
        assertEquals(20, night.getInt("asleep_minutes"));
        assertEquals(10, night.getInt("deep_minutes"));
        assertEquals(5, night.getInt("light_minutes"));
        assertEquals(5, night.getInt("rem_minutes"));
        // Rebuilding from saved() reproduces the same summary.
        assertTrue(new Wellness(wellness.saved()).summary().similar(summary));
    }

    @Test
    void ignoresInvalidAndOtherPages() {
        Wellness wellness = new Wellness();
        // A malformed sleep page and a battery frame leave the saved state equal to a fresh one.
        wellness.merge(page("53" + "00".repeat(34)));
        wellness.merge(page("135501"));
        assertTrue(wellness.saved().similar(new Wellness().saved()));
    }

    @Test
    void buildsNightTimelines() {
        // For the afternoon night, each minute takes the value of the last listed block that
        // covers it: 2 at 12:00, 1 at 12:01, 3 at 12:02, then 1, 1 from the 5-minute block. The
        // last, all-awake block produces no night.
        JSONArray nights = restore(new JSONArray(), new JSONArray()
            .put(sleep("2024-12-17T22:00", 1, 4, 2, 4, 4, 2))
            .put(sleep("2024-12-17T22:07", 1, 4, 1, 4))
            .put(sleep("2024-12-18T12:00", 5, 5))
            .put(sleep("2024-12-18T12:00", 1, 2, 2, 3))
            .put(sleep("2024-12-18T12:01", 1, 1))
            .put(sleep("2024-12-20T01:00", 1, 4))).getJSONArray("nights");
        assertEquals(2, nights.length());
        JSONObject afternoon = nights.getJSONObject(0);
        assertEquals("2024-12-19", afternoon.getString("date_local"));
        assertEquals("[2,1,3,1,1]", afternoon.getJSONArray("timeline").toString());
        JSONObject night = nights.getJSONObject(1);
        assertEquals("2024-12-18", night.getString("date_local"));
        // Leading and trailing awake minutes (22:00 and 22:09) are trimmed. The gap at 22:05–22:06
        // is filled with 0 and counted as 2 missing minutes.
        assertEquals("2024-12-17T22:01", night.getString("start_local"));
        assertEquals("2024-12-17T22:09", night.getString("end_local"));
        assertEquals("[2,4,4,2,0,0,4,1]", night.getJSONArray("timeline").toString());
        assertEquals(2, night.getInt("missing_minutes"));
        // The value 4 appears at 22:02, 22:03 and 22:07, giving 3 awake minutes in 2 runs. The
        // values 2, 2 and 1 are the 3 asleep minutes.
        assertEquals(3, night.getInt("awake_minutes"));
        assertEquals(2, night.getInt("awake_episodes"));
        assertEquals(3, night.getInt("asleep_minutes"));
    }

    @Test
    void keepsThirtyNewestDaysAndSevenNewestNights() {
        JSONArray days = new JSONArray(), sleeps = new JSONArray();
        for (int i = 1; i <= 31; i++) days.put(new JSONObject().put("date_local", String.format("2024-12-%02d", i)));
        for (int i = 1; i <= 9; i++) sleeps.put(sleep(String.format("2024-12-%02dT23:00", i), 1, 1));
        // Only the newest 30 of 31 days and 7 of 9 nights are kept. Both lists run newest first,
        // so the last day kept is the second one.
        JSONObject summary = restore(days, sleeps);
        assertEquals(30, summary.getJSONArray("days").length());
        assertEquals("2024-12-02", summary.getJSONArray("days").getJSONObject(29).getString("date_local"));
        assertEquals(7, summary.getJSONArray("nights").length());
        assertEquals("2024-12-10", summary.getJSONArray("nights").getJSONObject(0).getString("date_local"));
    }

    @Test
    void mapsRawValuesToStages() {
        // With unit 1, 3 stays 3 and 0 becomes 4. With unit 5, the values 10, 11, 100 and 101 give
        // 1, 2, 3 and 4, and unit 2 is refused.
        assertEquals(3, Wellness.stage(3, 1));
        assertEquals(4, Wellness.stage(0, 1));
        assertEquals(1, Wellness.stage(10, 5));
        assertEquals(2, Wellness.stage(11, 5));
        assertEquals(3, Wellness.stage(100, 5));
        assertEquals(4, Wellness.stage(101, 5));
        assertThrows(IllegalArgumentException.class, () -> Wellness.stage(1, 2));
    }
}

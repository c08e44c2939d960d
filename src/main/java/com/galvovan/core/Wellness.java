/*
 * Accumulates decoded activity and sleep history pages, persists them as JSON and builds a
 * summary. Records are keyed so that repeated pages overwrite rather than duplicate: activity by
 * local date, and sleep by start time plus unit. saved and the JSONObject constructor round-trip
 * the state, and summary expands sleep chunks to per-minute stages, groups them into nights and
 * reports the latest seven.
 */
package com.galvovan.core;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Wellness {
  private final TreeMap<String, JSONObject> activity = new TreeMap<>();
  private final TreeMap<String, JSONObject> sleep = new TreeMap<>();
  private boolean activityComplete;
  private boolean sleepComplete;

  public Wellness() {}

  public Wellness(JSONObject saved) throws JSONException {
    for (String collection : new String[]{"activity", "sleep"}) {
      JSONArray items = saved.optJSONArray(collection);
      if (items == null) continue;
      for (int i = 0; i < items.length(); i++) put(collection, items.getJSONObject(i));
    }
    activityComplete = saved.optBoolean("activity_complete");
    sleepComplete = saved.optBoolean("sleep_complete");
  }

  public void merge(Protocol.Decoded page) throws JSONException {
    if (!page.valid) return;
    String type = page.kind.equals("history_activity") ? "activity" : page.kind.equals("history_sleep") ? "sleep" : "";
    if (type.isEmpty()) return;
    for (Map<String, Object> record : page.records) put(type, new JSONObject(record));
    // The completion flag follows the latest page, so a later page without end clears it again.
    if (type.equals("activity")) activityComplete = page.end;
    else sleepComplete = page.end;
  }

  private void put(String type, JSONObject record) throws JSONException {
    if (type.equals("activity")) {
      // TreeMap order is string order, so the cap evicts the smallest key first; a record for an
      // existing date replaces the old one.
      activity.put(record.getString("date_local"), record);
      while (activity.size() > 30) activity.pollFirstEntry();
    } else {
      // Including the unit in the key lets one- and five-minute records for the same start
      // coexist; the cap keeps the 400 largest keys.
      sleep.put(record.getString("start_local") + "/" + record.getInt("unit_minutes"), record);
      while (sleep.size() > 400) sleep.pollFirstEntry();
    }
  }

  public JSONObject saved() throws JSONException {
    return new JSONObject()
        .put("activity", new JSONArray(activity.values()))
        .put("sleep", new JSONArray(sleep.values()))
        .put("activity_complete", activityComplete)
        .put("sleep_complete", sleepComplete);
  }

  /**
   * Stages are 1 deep, 2 light, 3 REM and 4 awake, matching the summary counters; one-minute
   * values map directly, and anything other than 1..3 is read as awake.
   */
  public static int stage(int rawValue, int unitMinutes) {
    if (unitMinutes == 1) {
      return switch (rawValue) {
        case 1 -> 1;
        case 2 -> 2;
        case 3 -> 3;
        default -> 4;
      };
    }
    if (unitMinutes != 5) throw new IllegalArgumentException("Unsupported sleep unit");
    // Five-minute values are scaled per minute before applying the stage thresholds.
    double perMinute = rawValue / 5.0;
    if (perMinute <= 2.0) return 1;
    if (perMinute <= 8.0) return 2;
    if (perMinute <= 20.0) return 3;
    return 4;
  }

  public JSONObject summary() throws JSONException {
    JSONObject result = new JSONObject().put("quality", "vendor_estimate")
        .put("clock_quality", "timezone_unknown")
        .put("activity_complete", activityComplete)
        .put("sleep_complete", sleepComplete);
    JSONArray days = new JSONArray();
    for (JSONObject day : activity.descendingMap().values()) days.put(day);
    result.put("days", days);

    TreeMap<LocalDateTime, int[]> minutes = new TreeMap<>(); // stage, source chunk size
    for (JSONObject record : sleep.values()) {
      LocalDateTime start = LocalDateTime.parse(record.getString("start_local")).truncatedTo(ChronoUnit.MINUTES);
      int unit = record.getInt("unit_minutes");
      JSONArray values = record.getJSONArray("sleep_values");
      for (int i = 0; i < values.length(); i++) {
        for (int j = 0; j < unit; j++) {
          LocalDateTime time = start.plusMinutes((long) i * unit + j);
          int[] existing = minutes.get(time);
          // When chunks overlap, the finer unit wins and an equal unit lets the later key
          // overwrite, so one-minute data overrides five-minute data for the same minute.
          if (existing == null || unit <= existing[1]) minutes.put(time, new int[] {stage(values.getInt(i), unit), unit});
        }
      }
    }
    TreeMap<String, TreeMap<LocalDateTime, Integer>> nights = new TreeMap<>();
    for (Map.Entry<LocalDateTime, int[]> entry : minutes.entrySet()) {
      // Shifting back twelve hours and adding a day labels each minute by the morning it ends on:
      // 23:00 on the 3rd and 06:00 on the 4th both become the 4th, while 12:00 on the 4th starts
      // the night of the 5th.
      String night = entry.getKey().minusHours(12).toLocalDate().plusDays(1).toString();
      nights.computeIfAbsent(night, ignored -> new TreeMap<>()).put(entry.getKey(), entry.getValue()[0]);
    }
    JSONArray summarizedNights = new JSONArray();
    for (Map.Entry<String, TreeMap<LocalDateTime, Integer>> entry : nights.descendingMap().entrySet()) {
      // Nights are visited newest first and at most seven are emitted; nights with only awake
      // minutes are skipped without counting.
      if (summarizedNights.length() == 7) break;
      TreeMap<LocalDateTime, Integer> night = entry.getValue();
      LocalDateTime first = null, last = null;
      for (Map.Entry<LocalDateTime, Integer> sample : night.entrySet()) {
        // Bounds run from the first to the last non-awake minute, trimming awake minutes at either
        // end.
        if (sample.getValue() != 4) {
          if (first == null) first = sample.getKey();
          last = sample.getKey();
        }
      }
      if (first == null) continue;
      int[] counts = new int[5];
      int missing = 0;
      JSONArray timeline = new JSONArray();
      int awakePeriods = 0, previous = 0;
      for (LocalDateTime cursor = first; !cursor.isAfter(last); cursor = cursor.plusMinutes(1)) {
        // Gaps inside the bounds record 0 and count as missing; each run of stage 4 counts as one
        // episode, so 2,4,4,0,4 gives two.
        int stage = night.getOrDefault(cursor, 0);
        timeline.put(stage);
        if (stage == 0) missing++; else counts[stage]++;
        if (stage == 4 && previous != 4) awakePeriods++;
        previous = stage;
      }
      int asleep = counts[1] + counts[2] + counts[3];
      summarizedNights.put(new JSONObject()
          .put("date_local", entry.getKey())
          .put("start_local", first.toString())
          .put("end_local", last.plusMinutes(1).toString())
          .put("asleep_minutes", asleep)
          .put("deep_minutes", counts[1])
          .put("light_minutes", counts[2])
          .put("rem_minutes", counts[3])
          .put("awake_minutes", counts[4])
          .put("missing_minutes", missing)
          .put("awake_episodes", awakePeriods)
          .put("timeline", timeline));
    }
    return result.put("nights", summarizedNights);
  }
}

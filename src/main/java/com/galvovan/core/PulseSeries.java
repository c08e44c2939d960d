/*
 * Keeps a rolling heart-rate window: add filters each sample, prunes entries more than three
 * minutes older than it and caps the list at 240, while points returns a copy of the list.
 */
package com.galvovan.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PulseSeries {
  private final List<Map<String, Long>> samples = new ArrayList<>();

  public void add(long at, int pulse) {
    if (pulse <= 0 || pulse > 255) return;
    // Strictly increasing times let the 240 cap remove the oldest sample from the front.
    if (!samples.isEmpty() && at <= samples.get(samples.size() - 1).get("at")) return;
    samples.removeIf(sample -> sample.get("at") < at - 3L * 60_000L);
    Map<String, Long> sample = new LinkedHashMap<>();
    sample.put("at", at);
    sample.put("bpm", (long) pulse);
    samples.add(sample);
    while (samples.size() > 240) samples.remove(0);
  }

  public List<Map<String, Long>> points() {
    return new ArrayList<>(samples);
  }
}

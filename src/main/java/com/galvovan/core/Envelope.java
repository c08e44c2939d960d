/*
 * Wraps decoded frames into JSON event envelopes and keeps upload batches consistent. frame builds
 * one event with a random event_id, batchId hashes a batch's ordered event ids, and validateAck
 * passes only when the reply names that batch, is marked durable and lists exactly those ids.
 */
package com.galvovan.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Envelope {
    public static JSONObject frame(String collector, String device, String session,
            Protocol.Model model, String firmware, byte[] raw, Protocol.Decoded decoded,
            boolean simulation) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("schema_version", 1); o.put("event_id", UUID.randomUUID().toString());
        o.put("collector_id", collector); o.put("device_id", device); o.put("session_id", session);
        o.put("subject_id", JSONObject.NULL); o.put("assignment_id", JSONObject.NULL);
        o.put("model", model.name()); o.put("firmware", firmware == null ? JSONObject.NULL : firmware);
        o.put("decoder_version", Protocol.VERSION);
        o.put("received_at", Instant.now().toString());
        // Only valid manual, automatic or battery frames get measured_at set to the receive time;
        // other frames keep a null measured_at and clock_quality unknown.
        boolean hasTrustedClock = decoded.valid && (decoded.mode.equals("manual") ||
            decoded.mode.equals("automatic") || decoded.kind.equals("device_battery"));
        o.put("measured_at", hasTrustedClock ?
            o.getString("received_at") : JSONObject.NULL);
        o.put("clock_quality", hasTrustedClock ?
            "collector_observed" : "unknown");
        o.put("timezone_offset", JSONObject.NULL);
        o.put("source", simulation ? "simulation" : "ble");
        o.put("quality", decoded.quality); o.put("acquisition_mode", decoded.mode); o.put("kind", decoded.kind);
        o.put("raw_hex", Protocol.hex(raw)); o.put("fields", new JSONObject(decoded.fields));
        JSONArray records = new JSONArray();
        for (Map<String, Object> r : decoded.records) {
            JSONObject item = new JSONObject(r);
            // The fingerprint hashes device, model name, firmware and the record's raw bytes, so
            // the same stored record read twice gives the same value; a null firmware concatenates
            // as the text null.
            item.put("record_fingerprint", digest(device+"|"+model+"|"+firmware+"|"+r.get("record_bytes_hex")));
            records.put(item);
        }
        o.put("records", records);
        return o;
    }

    public static String batchId(JSONArray events) throws JSONException {
        StringBuilder material = new StringBuilder();
        // Order matters: the same ids in another order give a different batch id.
        for (int i = 0; i < events.length(); i++) material.append(events.getJSONObject(i).getString("event_id")).append('\n');
        return digest(material.toString());
    }

    public static void validateAck(JSONObject ack, String batchId, JSONArray events) throws JSONException {
        if (!batchId.equals(ack.getString("batch_id")) || !ack.getBoolean("durable"))
            throw new JSONException("ACK not durable or wrong batch");
        JSONArray accepted = ack.getJSONArray("accepted_event_ids");
        Set<String> expected = new HashSet<>();
        Set<String> actual = new HashSet<>();
        for (int i = 0; i < events.length(); i++) expected.add(events.getJSONObject(i).getString("event_id"));
        for (int i = 0; i < accepted.length(); i++) actual.add(accepted.getString(i));
        // The size check rejects an ACK that repeats an id, because duplicates collapse in the set
        // but still count in the array.
        if (!expected.equals(actual) || actual.size() != accepted.length())
            throw new JSONException("Incomplete ACK");
    }

    public static String digest(String value) {
        // Returns the lowercase hex SHA-256 of the UTF-8 bytes; any failure is rethrown unchecked.
        try { return Protocol.hex(MessageDigest.getInstance("SHA-256")
                .digest(value.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception ex) { throw new IllegalStateException(ex); }
    }
}

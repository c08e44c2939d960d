/*
 * Verifies how Envelope wraps decoded V8 frames into JSON events, fingerprints their records, and
 * builds and checks the upload batch ids. The event helper parses hex, decodes it with the given
 * expected measurement type, and passes both the raw bytes and the decode result to Envelope.frame
 * with fixed collector, device and session ids.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HexFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class EnvelopeTest {
    private static JSONObject event(String hex, String firmware, int expected, boolean simulation) {
        byte[] raw = HexFormat.of().parseHex(hex);
        return Envelope.frame("collector", "device", "session", Protocol.Model.V8, firmware, raw,
            Protocol.decode(Protocol.Model.V8, raw, expected), simulation);
    }

    @Test
    void wrapsDecodedFrameIntoEnvelope() {
        // The battery frame's 0x55 becomes 85 percent. Because the clock is collector_observed,
        // measured_at equals received_at.
        JSONObject battery = event("135501", "1.0", 0, false);
        assertEquals("device_battery", battery.getString("kind"));
        assertEquals("ble", battery.getString("source"));
        assertEquals(85, battery.getJSONObject("fields").getInt("battery_percent"));
        assertEquals(battery.getString("received_at"), battery.getString("measured_at"));
        assertEquals("collector_observed", battery.getString("clock_quality"));
        // The simulation flag changes source from ble to simulation.
        assertEquals("simulation", event("135501", "1.0", 0, true).getString("source"));
    }

    @Test
    void setsMeasuredAtOnlyForTrustedClockFrames() {
        // A manual heart reply with type 2 awaited gets a timestamp. A malformed battery frame and
        // a history end marker leave measured_at null, and the end marker also reports unknown
        // clock quality.
        JSONObject manual = event("2802480000000000", null, 2, false);
        assertEquals("manual", manual.getString("acquisition_mode"));
        assertFalse(manual.isNull("measured_at"));
        assertTrue(event("136500", null, 0, false).isNull("measured_at"));
        JSONObject history = event("62ff", null, 0, false);
        assertTrue(history.isNull("measured_at"));
        assertEquals("unknown", history.getString("clock_quality"));
    }

    @Test
    void fingerprintsRecordsStably() {
        String page = "620200241217083000" + "6901";
        JSONObject first = event(page, "1.0", 0, false), second = event(page, "1.0", 0, false);
        // Every call gets a fresh event_id. The record fingerprint, by contrast, is the digest of
        // device, model, firmware and page hex joined by "|", so identical input matches and a
        // different firmware changes it.
        assertNotEquals(first.getString("event_id"), second.getString("event_id"));
        String fingerprint = first.getJSONArray("records").getJSONObject(0).getString("record_fingerprint");
        assertEquals(Envelope.digest("device|V8|1.0|" + page), fingerprint);
        assertEquals(fingerprint, second.getJSONArray("records").getJSONObject(0).getString("record_fingerprint"));
        assertNotEquals(fingerprint, event(page, "2.0", 0, false).getJSONArray("records").getJSONObject(0).getString("record_fingerprint"));
    }

    @Test
    void keepsUploadBatchesWhole() {
        JSONObject a = new JSONObject().put("event_id", "a"), b = new JSONObject().put("event_id", "b");
        JSONArray events = new JSONArray().put(a).put(b);
        // batchId depends on the order of the events, not only on their ids.
        String batch = Envelope.batchId(events);
        assertNotEquals(batch, Envelope.batchId(new JSONArray().put(b).put(a)));
        // validateAck accepts the ids in any order as long as the batch id matches, durable is
        // true, and the ids are exactly the batch's events.
        Envelope.validateAck(ack(batch, true, "b", "a"), batch, events);

        // Each of these throws JSONException: a wrong batch id, a non-durable ack, a missing id,
        // and a duplicated id.
        assertThrows(JSONException.class, () -> Envelope.validateAck(ack("other", true, "a", "b"), batch, events));
        assertThrows(JSONException.class, () -> Envelope.validateAck(ack(batch, false, "a", "b"), batch, events));
        assertThrows(JSONException.class, () -> Envelope.validateAck(ack(batch, true, "a"), batch, events));
        assertThrows(JSONException.class, () -> Envelope.validateAck(ack(batch, true, "a", "b", "a"), batch, events));
    }

    private static JSONObject ack(String batch, boolean durable, String... ids) {
        return new JSONObject().put("batch_id", batch).put("durable", durable).put("accepted_event_ids", new JSONArray(ids));
    }
}

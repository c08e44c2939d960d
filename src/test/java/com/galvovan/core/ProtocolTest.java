/*
 * Tests the Protocol codec for the X3 and V8 models. It covers building 16-byte commands with a
 * trailing checksum, and decoding raw frames into a Decoded result with kind, mode, quality,
 * fields, records and an end flag. The helpers parse inline hex. assertMalformed sets the shape
 * every rejected frame must have: not valid, quality malformed, fields holding only the error
 * code, and no records. DAY and NIGHT are V8 activity and sleep pages that WellnessTest reuses.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ProtocolTest {
    /**
     * Z is one zero byte in hex, repeated to pad frames.
     */
    private static final String Z = "00";
    /**
     * After opcode 0x51, a zero byte and a BCD date come four little-endian 32-bit counts: 0x2710
     * is 10000 steps, 0x1e is 30 minutes, 0x04d2 (1234) reads as 12.34 km and 0x3039 (12345) as
     * 123.45 kcal.
     */
    static final String DAY = "5100241217" + "10270000" + "1e000000" + "d2040000" + "39300000" + Z.repeat(5);
    /**
     * After the header and BCD start come a count of 4, the values 0x05, 0x14, 0x3c, 0x05 (5, 20,
     * 60, 5) and zero padding.
     */
    static final String NIGHT = "530000241217230000" + "04" + "05143c05" + Z.repeat(20);

    private static byte[] bytes(String hex) { return HexFormat.of().parseHex(hex); }

    private static Protocol.Decoded decode(Protocol.Model model, String hex, int expected) {
        return Protocol.decode(model, bytes(hex), expected);
    }

    private static void assertMalformed(String error, Protocol.Decoded d) {
        assertFalse(d.valid);
        assertEquals("malformed", d.quality);
        assertEquals(Map.of("error", error), d.fields);
        assertTrue(d.records.isEmpty());
    }

    @Test
    void buildsCommandsWithDurationAndChecksum() {
        // The checksum is the low byte of the sum of the earlier bytes: 0x28+0x02+0x01+0x3c =
        // 0x67. The duration is little-endian, so 0x003c is the default 60 s and 0x0258 is 600 s,
        // giving a sum of 0x86.
        assertEquals("280201003c00" + Z.repeat(9) + "67",
            Protocol.hex(Protocol.command(Protocol.Action.HEART_START, 0, true)));
        assertEquals("280301005802" + Z.repeat(9) + "86",
            Protocol.hex(Protocol.command(Protocol.Action.OXYGEN_START, 0, true, 600)));
        // The stop command carries 00 where the start commands carry 01, and keeps the 60-second
        // field.
        assertEquals("280300003c00" + Z.repeat(9) + "67",
            Protocol.hex(Protocol.command(Protocol.Action.MEASUREMENT_STOP, 3, false)));
        // Commands without a duration follow the same sum: 0x54+0x02 = 0x56, 0x13 alone, and
        // 0x09+0x01 = 0x0a.
        assertEquals("5402" + Z.repeat(13) + "56", Protocol.hex(Protocol.command(Protocol.Action.HISTORY_HEART, 0, true)));
        assertEquals("13" + Z.repeat(14) + "13", Protocol.hex(Protocol.command(Protocol.Action.BATTERY, 0, false)));
        assertEquals("0901" + Z.repeat(13) + "0a", Protocol.hex(Protocol.liveUpload(true)));
    }

    @Test
    void refusesInvalidDurationAndUnsupportedType() {
        // Durations of 0 and 601 are refused, while 600 is accepted.
        for (int seconds : new int[] {0, 601})
            assertThrows(IllegalArgumentException.class,
                () -> Protocol.command(Protocol.Action.VERSION, 0, false, seconds));
        // Measurement type 4 is refused.
        assertThrows(IllegalArgumentException.class,
            () -> Protocol.command(Protocol.Action.MEASUREMENT_STOP, 4, false));
    }

    @Test
    void recognisesOnlyExactMeasurementCommands() {
        byte[] start = Protocol.command(Protocol.Action.HEART_START, 0, true);
        assertTrue(Protocol.measurementCommand(start));
        // An exact start command decoded while type 2 is awaited is reported as an echo, not as a
        // reading.
        Protocol.Decoded echo = Protocol.decode(Protocol.Model.X3, start, 2);
        assertEquals("measurement_command_echo", echo.kind);
        assertEquals(Map.of("response_type", 2), echo.fields);
        // Setting a padding byte and bumping the checksum keeps the sum valid, so only the
        // exact-layout check rejects it. Bumping only the checksum breaks the sum, and that frame
        // decodes as a plain measurement response.
        byte[] padded = start.clone(); padded[10] = 1; padded[15]++;
        byte[] badSum = start.clone(); badSum[15]++;
        assertFalse(Protocol.measurementCommand(padded));
        assertFalse(Protocol.measurementCommand(badSum));
        assertEquals("measurement_response", Protocol.decode(Protocol.Model.X3, badSum, 2).kind);
    }

    @Test
    void decodesDeviceInformation() {
        Protocol.Decoded battery = decode(Protocol.Model.V8, "135501", 0);
        assertEquals("device_battery", battery.kind);
        assertEquals(Map.of("battery_percent", 85, "charging_vendor", 1), battery.fields);
        assertEquals("a1b2c3d4e5f6", decode(Protocol.Model.X3, "22a1b2c3d4e5f6", 0).fields.get("address_vendor"));
        // Firmware bytes print as unpadded uppercase hex joined by dots: 01, 0a, 00, ff give
        // 1.A.0.FF.
        assertEquals("1.A.0.FF", decode(Protocol.Model.X3, "27010a00ff", 0).fields.get("firmware"));
        // The clock bytes are BCD and come out as a local ISO-style string.
        Protocol.Decoded clock = decode(Protocol.Model.X3, "41241217083005", 0);
        assertEquals("device_clock", clock.kind);
        assertEquals("2024-12-17T08:30:05", clock.fields.get("device_time_raw"));
        // On X3 the two-byte 0x51 frame is classed as vendor_unknown.
        assertEquals("vendor_unknown", decode(Protocol.Model.X3, "5100", 0).kind);
    }

    @Test
    void readsManualReplyOnlyForAwaitedMeasurement() {
        // 0x48 is taken as 72 bpm because type 2 is awaited. The six value bytes are also kept
        // raw.
        Protocol.Decoded heart = decode(Protocol.Model.X3, "2802480000000000", 2);
        assertEquals("manual", heart.mode);
        assertEquals(72, heart.fields.get("heart_rate_bpm"));
        assertEquals(List.of(72, 0, 0, 0, 0, 0), heart.fields.get("vendor_values_2_to_7"));
        // The same frame with type 3 awaited gives no heart rate.
        assertFalse(decode(Protocol.Model.X3, "2802480000000000", 3).fields.containsKey("heart_rate_bpm"));
        // 0x62 (98) is accepted as SpO2, while 0x65 (101) is not.
        assertEquals(98, decode(Protocol.Model.X3, "2803006200000000", 3).fields.get("spo2_percent"));
        assertFalse(decode(Protocol.Model.X3, "2803006500000000", 3).fields.containsKey("spo2_percent"));
    }

    @Test
    void splitsHeartAndTemperatureHistoryByModelWidth() {
        // Each heart record holds opcode 0x54, a little-endian sequence 0x0102 = 258, a BCD date
        // and time, and 15 samples of 0x48.
        String heart = "540201241217083000" + "48".repeat(15);
        // Two records plus the 0x54 0xff marker form one valid page with end set.
        Protocol.Decoded page = decode(Protocol.Model.V8, heart + heart + "54ff", 0);
        assertTrue(page.valid);
        assertTrue(page.end);
        assertEquals("history_heart", page.kind);
        assertEquals(2, page.records.size());
        Map<String, Object> record = page.records.get(0);
        assertEquals("2024-12-17T08:30", record.get("device_time_raw"));
        assertEquals(258, record.get("vendor_sequence"));
        assertEquals(15, ((List<?>) record.get("heart_rate_samples_bpm")).size());
        // record_bytes_hex keeps each record's own bytes, and Envelope fingerprints those bytes.
        assertEquals(heart, record.get("record_bytes_hex"));
        assertFalse(decode(Protocol.Model.V8, heart, 0).end);

        // A V8 temperature record holds one little-endian value in tenths of a degree: 0x0169 =
        // 361 gives 36.1. An X3 record holds three values, so the V8-width record is a partial
        // record on X3.
        Protocol.Decoded v8 = decode(Protocol.Model.V8, "620200241217083000" + "6901", 0);
        assertEquals(36.1, v8.records.get(0).get("temperature_vendor_celsius"));
        Protocol.Decoded x3 = decode(Protocol.Model.X3, "620200241217083000" + "690170016b01", 0);
        assertEquals(List.of(36.1, 36.8, 36.3), x3.records.get(0).get("ntc_vendor_celsius"));
        Protocol.Decoded endOnly = decode(Protocol.Model.X3, "62ff", 0);
        assertTrue(endOnly.valid && endOnly.end && endOnly.records.isEmpty());

        assertMalformed("partial_history_record", decode(Protocol.Model.X3, "620200241217083000" + "6901", 0));
        // One record with a different opcode makes the whole page malformed.
        assertMalformed("mixed_history_opcode", decode(Protocol.Model.V8, heart + "55" + heart.substring(2), 0));
    }

    @Test
    void decodesV8ActivityAndSleepHistory() {
        Protocol.Decoded activity = decode(Protocol.Model.V8, DAY + "51ff", 0);
        assertTrue(activity.end);
        Map<String, Object> record = activity.records.get(0);
        assertEquals("2024-12-17", record.get("date_local"));
        assertEquals(10000L, record.get("steps"));
        assertEquals(30L, record.get("exercise_minutes"));
        assertEquals(12.34, record.get("distance_km"));
        assertEquals(123.45, record.get("calories_kcal"));
        // The counts are unsigned, so all-ones reads as 4294967295, not -1.
        assertEquals(4294967295L, decode(Protocol.Model.V8, "5100241217ffffffff" + Z.repeat(17), 0).records.get(0).get("steps"));
        // A single trailing zero byte adds no record.
        assertEquals(1, decode(Protocol.Model.V8, DAY + "00", 0).records.size());

        Protocol.Decoded sleep = decode(Protocol.Model.V8, NIGHT, 0);
        assertEquals("history_sleep", sleep.kind);
        assertFalse(sleep.end);
        // The unit comes from the record: NIGHT gives 5-minute units, while the longer block below
        // with count 2 gives 1-minute units.
        assertEquals(5, sleep.records.get(0).get("unit_minutes"));
        assertEquals("2024-12-17T23:00", sleep.records.get(0).get("start_local"));
        assertEquals(List.of(5, 20, 60, 5), sleep.records.get(0).get("sleep_values"));
        Protocol.Decoded block = decode(Protocol.Model.V8, "530000241217230000" + "02" + "0102" + Z.repeat(118), 0);
        assertEquals(1, block.records.get(0).get("unit_minutes"));

        // Month 13 is an invalid date, count 0x19 (25) is refused, and a 35-byte sleep page that
        // fits no record is partial.
        assertMalformed("invalid_activity_date", decode(Protocol.Model.V8, "5100241302" + Z.repeat(21), 0));
        assertMalformed("invalid_sleep_count", decode(Protocol.Model.V8, "530000241217230000" + "19" + Z.repeat(24), 0));
        assertMalformed("partial_wellness_record", decode(Protocol.Model.V8, "53" + Z.repeat(34), 0));
    }

    @Test
    void decodesWaveformsAndV8LiveActivity() {
        // X3 samples are little-endian 32-bit words read at fixed offsets, with the bytes in
        // between skipped: 01020304 gives 0x04030201.
        Protocol.Decoded x3 = decode(Protocol.Model.X3, "11" + Z.repeat(5) + "01020304" + Z.repeat(4) + "05060708", 0);
        assertEquals("vendor_waveform", x3.kind);
        assertEquals("live", x3.mode);
        assertEquals(List.of(0x04030201L, 0x08070605L), x3.fields.get("samples"));
        // On V8, 0x2a is packet id 42, followed by six 24-bit little-endian samples in 18 bytes.
        Protocol.Decoded v8 = decode(Protocol.Model.V8, "072a" + "010203" + Z.repeat(15), 0);
        assertEquals(42, v8.fields.get("packet_id"));
        assertEquals(List.of(0x030201L, 0L, 0L, 0L, 0L, 0L), v8.fields.get("samples"));
        // A shorter frame is a partial waveform.
        assertMalformed("partial_waveform", decode(Protocol.Model.V8, "07" + Z.repeat(17), 0));

        assertEquals("live_upload_control", Protocol.decode(Protocol.Model.V8, Protocol.liveUpload(true), 0).kind);
        // The frame carries 0x48 (72) and 0x62 (98) near its end. With type 2 awaited it becomes a
        // manual heart reading tagged with that type; otherwise both values are kept as vendor
        // live values.
        String live = "09" + Z.repeat(20) + "48" + "0000" + "62";
        Protocol.Decoded manual = decode(Protocol.Model.V8, live, 2);
        assertEquals("realtime_activity", manual.kind);
        assertEquals("manual", manual.mode);
        assertEquals(72, manual.fields.get("heart_rate_bpm"));
        assertEquals(2, manual.fields.get("requested_measurement_type"));
        Protocol.Decoded passive = decode(Protocol.Model.V8, live, 0);
        assertEquals("live", passive.mode);
        assertEquals(Map.of("vendor_heart_rate", 72, "vendor_spo2", 98), passive.fields);
        assertMalformed("invalid_live_activity_length", decode(Protocol.Model.V8, "09" + Z.repeat(16), 0));
    }

    @Test
    void turnsBadFramesIntoMalformedResults() {
        // Null, empty and 513-byte input all fail the length check before any opcode is read.
        assertMalformed("invalid_length", Protocol.decode(Protocol.Model.X3, null, 0));
        assertMalformed("invalid_length", Protocol.decode(Protocol.Model.X3, new byte[0], 0));
        assertMalformed("invalid_length", Protocol.decode(Protocol.Model.X3, new byte[513], 0));
        assertMalformed("short_battery", decode(Protocol.Model.X3, "1355", 0));
        Protocol.Decoded battery = decode(Protocol.Model.X3, "136500", 0);
        // A battery value of 0x65 (101) keeps the device_battery kind but is marked malformed.
        assertMalformed("invalid_battery", battery);
        assertEquals("device_battery", battery.kind);
        // 0xaa is not BCD, and month 13 passes BCD but fails as a time.
        assertMalformed("invalid_bcd", decode(Protocol.Model.X3, "412412170830aa", 0));
        assertMalformed("invalid_device_time", decode(Protocol.Model.X3, "41241317083005", 0));
        assertMalformed("short_manual", decode(Protocol.Model.X3, "2802", 2));
    }
}

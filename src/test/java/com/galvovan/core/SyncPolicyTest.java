/*
 * Checks SyncPolicy's upload retry rules. They classify HTTP statuses into Fault values that carry
 * a retry flag, compute exponential backoff with a cap, and read Retry-After as seconds or as an
 * HTTP date, clamped to a range.
 */
package com.galvovan.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SyncPolicyTest {
    @Test
    void classifiesHttpFailures() {
        // 401 maps to ACCESS, 429 to LIMIT, and 408 and 503 to SERVER. 400 maps to CONFIGURATION,
        // which is not retried.
        assertEquals(SyncPolicy.Fault.ACCESS, SyncPolicy.forHttp(401));
        assertEquals(SyncPolicy.Fault.LIMIT, SyncPolicy.forHttp(429));
        assertEquals(SyncPolicy.Fault.SERVER, SyncPolicy.forHttp(408));
        assertEquals(SyncPolicy.Fault.SERVER, SyncPolicy.forHttp(503));
        assertEquals(SyncPolicy.Fault.CONFIGURATION, SyncPolicy.forHttp(400));
        assertTrue(SyncPolicy.Fault.LIMIT.retry);
        assertFalse(SyncPolicy.Fault.CONFIGURATION.retry);
    }

    @Test
    void backsOffExponentiallyUpToCap() {
        // Attempts 0 and 1 both wait 10 s, and each further attempt doubles: attempt 5 is 10 s ×
        // 2^4 = 160 s. From attempt 6 the 320 s it would reach is capped at 300 s.
        assertEquals(10_000L, SyncPolicy.backoffMillis(0));
        assertEquals(10_000L, SyncPolicy.backoffMillis(1));
        assertEquals(160_000L, SyncPolicy.backoffMillis(5));
        assertEquals(300_000L, SyncPolicy.backoffMillis(6));
        assertEquals(300_000L, SyncPolicy.backoffMillis(60));
    }

    @Test
    void readsRetryAfterAsSecondsOrHttpDate() {
        long now = 1_700_000_000_000L; // Tue, 14 Nov 2023 22:13:20 GMT
        // Seconds are trimmed and converted to milliseconds, then clamped to at least 10 s and at
        // most 900 s.
        assertEquals(120_000L, SyncPolicy.retryAfterMillis(" 120 ", now));
        assertEquals(10_000L, SyncPolicy.retryAfterMillis("0", now));
        assertEquals(900_000L, SyncPolicy.retryAfterMillis("99999999999999", now));
        // Dates are measured from now: 30 s ahead gives 30 s, a past date rises to the 10 s floor,
        // and a day ahead is capped at 900 s.
        assertEquals(30_000L, SyncPolicy.retryAfterMillis("Tue, 14 Nov 2023 22:13:50 GMT", now));
        assertEquals(10_000L, SyncPolicy.retryAfterMillis("Tue, 14 Nov 2023 22:00:00 GMT", now));
        assertEquals(900_000L, SyncPolicy.retryAfterMillis("Wed, 15 Nov 2023 22:13:20 GMT", now));
        // A missing or unreadable value falls back to 60 s.
        assertEquals(60_000L, SyncPolicy.retryAfterMillis(null, now));
        assertEquals(60_000L, SyncPolicy.retryAfterMillis("soon", now));
    }
}

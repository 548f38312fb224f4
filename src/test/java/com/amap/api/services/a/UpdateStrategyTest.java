/*
 * Exercises two of the package's classes through their public methods, using the Robolectric
 * application context. The first test feeds BODY into a dz built with an ea and expects the bytes
 * from a() to match a pattern ending in BODY. The second drives an ee through a(), a value stored
 * under iKey and the disabled flag, checking c() and b().
 */
package com.amap.api.services.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateStrategyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void headerChainPrependsTimestampThenDeviceHeaderToTheBody() throws Exception {
        dz chain = new dz(context, new ea());
        chain.c("BODY".getBytes(StandardCharsets.UTF_8));
        // ISO-8859-1 maps each byte to one char, so the regex sees the bytes unchanged whatever
        // their values.
        String out = new String(chain.a(), StandardCharsets.ISO_8859_1);
        assertTrue(out, out.matches("(?s)\\d{8} \\d{6} [0-9a-f-]{36} .*1\\.2\\.13\\.6.*Android.*BODY"));
    }

    @Test
    public void dailyLimitStopsAtTheLimitAndOffWhenDisabled() {
        ee limit = new ee(context, true, 5, 3);
        assertTrue(limit.c());
        limit.a(2);
        assertTrue("2 of 3 used", limit.c());
        limit.a(1);
        assertFalse("3 of 3 used", limit.c());
        // Overwrites the value stored under iKey; c() is expected to be true again afterwards, and
        // b() to return the 5 given to the constructor.
        ca.a(context, "iKey", "20000101|9");
        assertTrue("an earlier day's count does not count", limit.c());
        assertEquals(5, limit.b());
        assertFalse(new ee(context, false, 5, 3).c());
    }
}

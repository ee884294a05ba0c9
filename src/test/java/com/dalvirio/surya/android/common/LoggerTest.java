/*
 * Checks that Logger writes under the configured tag with the caller's file and line prefixed, and
 * writes nothing once disabled.
 */
package com.dalvirio.surya.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void log_writesCallerLocationOnlyWhenEnabled() {
        Logger.configure("mirror", true);
        // Both statements share one source line, so the line read from the Throwable equals the
        // line Logger reports for its caller.
        int line = new Throwable().getStackTrace()[0].getLineNumber(); Logger.log("opened");
        assertEquals("(LoggerTest.java:" + line + ") : opened", ShadowLog.getLogsForTag("mirror").get(0).msg);

        // Clearing first ensures the empty check below sees only what was logged while disabled.
        ShadowLog.clear();
        Logger.configure("mirror", false);
        Logger.log("hidden");
        assertTrue(ShadowLog.getLogsForTag("mirror").isEmpty());
    }
}

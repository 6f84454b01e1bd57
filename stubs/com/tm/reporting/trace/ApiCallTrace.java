/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): records SDK API calls (name, result, duration) in the debug log when developer logging is on.
 */
package com.tm.reporting.trace;

import android.os.SystemClock;
import android.util.Log;

import com.ixvoza.netperform.NetPerformContext;

public final class ApiCallTrace {
    private ApiCallTrace() {
    }

    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    public static void record(String component, String call, String result, long start, long end) {
        if (NetPerformContext.isDeveloperLoggingEnabled()) {
            Log.d("NetPerformApi", component + "." + call + " " + result + " (" + (end - start) + " ms)");
        }
    }
}

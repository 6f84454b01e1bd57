/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): traces SDK API calls (see ApiCallTrace).
 */
package com.tm.tracing.api;

import com.tm.reporting.trace.ApiCallTrace;

public final class ApiCallTracer {
    private ApiCallTracer() {
    }

    public static long currentTime() {
        return ApiCallTrace.now();
    }

    public static void trace(String component, String call, String result, long start, long end) {
        ApiCallTrace.record(component, call, result, start, end);
    }
}

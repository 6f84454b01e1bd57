/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): reports an SDK error (queued as an error report for the NetPerform server).
 */
package com.tm.logging;

import android.util.Log;

import com.tm.reporting.ReportMessage;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        Log.w("NetPerform", String.valueOf(e), e);
        ReportMessage message = new ReportMessage();
        message.type = "err";
        message.payload = e.getClass().getName() + ":" + e.getMessage();
        message.submit();
    }
}

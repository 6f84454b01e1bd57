package com.tm.corelib;

import com.tm.logging.ErrorReporter;

/**
 * Logs an error of the monitoring core and hands it to the SDK's error reporting.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Exception e) {
        android.util.Log.e("TMCore", String.valueOf(e.getMessage()), e);
        ErrorReporter.report(e);
    }
}

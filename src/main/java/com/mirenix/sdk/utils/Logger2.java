/*
 * Writes debug log lines under the tag "PicUp." plus the caller's tag; a null message is logged as
 * the text "null".
 */
package com.mirenix.sdk.utils;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d("PicUp." + tag, String.valueOf(message));
    }
}

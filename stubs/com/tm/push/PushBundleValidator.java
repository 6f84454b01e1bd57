/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): a push is the SDK's when its bundle carries the "com.tm.push" command.
 */
package com.tm.push;

import android.os.Bundle;

public final class PushBundleValidator {
    public static final String KEY = "com.tm.push";

    private PushBundleValidator() {
    }

    public static boolean isValid(Bundle bundle) {
        String command = bundle.getString(KEY);
        return command != null && !command.trim().isEmpty();
    }
}

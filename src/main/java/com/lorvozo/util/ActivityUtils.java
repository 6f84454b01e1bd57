package com.lorvozo.util;

import android.app.Activity;
import android.view.View;

/**
 * Helpers for the activity that hosts an overlay.
 */
public class ActivityUtils {

    /**
     * After an overlay closes, the keyboard it may have opened is hidden.
     */
    public static void onOverlayClosed(Activity activity) {
        View focused = activity.getCurrentFocus();
        KeyboardUtils.hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }
}

package com.lorvozo.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvozo.util.KeyboardUtils;

/**
 * Prepares the screen before a confirmed dialog action runs.
 */
public class ContextHandler {

    /**
     * Hides the keyboard when the context is an activity; an application context has no window,
     * so nothing is done.
     */
    public static void handle(Context context) {
        if (context instanceof Activity) {
            View focused = ((Activity) context).getCurrentFocus();
            if (focused != null) {
                KeyboardUtils.hideKeyboard(focused);
            }
        }
    }
}

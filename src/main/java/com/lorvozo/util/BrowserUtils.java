package com.lorvozo.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a link outside the app (browser or the app that handles it).
 */
public final class BrowserUtils {

    private static final String TAG = "BrowserUtils";

    private BrowserUtils() {
    }

    /**
     * Starts an ACTION_VIEW for the uri. A context that is not an activity gets a new task. Returns
     * false when nothing can open the link (or the uri is null).
     */
    public static boolean openUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can open " + uri);
            return false;
        }
    }
}

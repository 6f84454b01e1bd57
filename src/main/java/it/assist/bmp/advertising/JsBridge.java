package it.assist.bmp.advertising;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * The page's bridge to the app (window.BWB_JS): the messages the script posts are written to the log.
 */
public class JsBridge {
    private static final String TAG = "BWB_JS";

    @JavascriptInterface
    public void postMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}

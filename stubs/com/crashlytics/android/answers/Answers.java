/*
 * Stand-in for Fabric Answers (com.crashlytics.sdk.android:answers, served only by the retired Fabric repository):
 * only the members the app calls. Custom events are logged locally and sent nowhere.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        if (event != null) {
            Log.d("Answers", event.toString());
        }
    }
}

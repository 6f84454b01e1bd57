package com.dalnonex.mpulse.android;

import android.content.Context;

/**
 * The application context the SDK works with, set when the first activity starts.
 */
public final class MPContext {
    private static Context appContext;

    private MPContext() {
    }

    public static synchronized void initializeWithContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() throws MPulseException {
        if (appContext == null) {
            throw new MPulseException(MPulseException.c_strMPContextNotInitialized);
        }
        return appContext;
    }
}

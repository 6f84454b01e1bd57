/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): the core's handle on the application (its context).
 */
package com.tm.core;

import android.content.Context;

import com.ixvoza.netperform.NetPerformContext;

public final class Core {
    private final Context context;

    private Core(Context context) {
        this.context = context;
    }

    public static Core current() {
        return new Core(NetPerformContext.getApplicationContext());
    }

    public Context getContext() {
        return context;
    }
}

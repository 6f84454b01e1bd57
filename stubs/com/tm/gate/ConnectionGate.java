/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): decides whether the monitoring may run now (the data collection is on and the device is online).
 */
package com.tm.gate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvoza.netperform.NetPerformContext;

public final class ConnectionGate {
    private ConnectionGate() {
    }

    /** force: answer from the current network state even when the collection was just turned on. */
    public static boolean request(boolean force) {
        if (!NetPerformContext.isDataCollectionActive()) return false;
        Context context = NetPerformContext.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

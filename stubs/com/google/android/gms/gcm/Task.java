/*
 * Stand-in for Google Cloud Messaging (GCM, com.google.android.gms.gcm/iid: discontinued, not served by any registry): a task for GcmNetworkManager.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    final String serviceName;
    final String tag;
    final boolean updateCurrent;
    final boolean persisted;
    /**
     * This stub stores the required network state but never reads it, whereas the real service
     * waits for this network state before it runs the task.
     */
    final int requiredNetwork;
    final boolean requiresCharging;
    final Bundle extras;

    Task(String serviceName, String tag, boolean updateCurrent, boolean persisted, int requiredNetwork,
         boolean requiresCharging, Bundle extras) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.updateCurrent = updateCurrent;
        this.persisted = persisted;
        this.requiredNetwork = requiredNetwork;
        this.requiresCharging = requiresCharging;
        this.extras = extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }
}

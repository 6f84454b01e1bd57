package com.ixvoza.lib.seclibng.common.components

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Service that does not support binding.
 */
class ComponentDiscoveryService: Service() {
    /**
     * Returning null refuses every bind, so no client ever receives a binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}

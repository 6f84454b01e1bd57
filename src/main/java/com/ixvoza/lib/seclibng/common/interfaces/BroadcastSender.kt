package com.ixvoza.lib.seclibng.common.interfaces

import android.content.Intent

/**
 * Notices between the library's components, inside this process.
 */
interface BroadcastSender {
    fun sendBroadcast(intent: Intent)

    /** Sends the notice type (the action) for the instance of packageName. */
    fun sendBroadcast(packageName: String, type: String)
}

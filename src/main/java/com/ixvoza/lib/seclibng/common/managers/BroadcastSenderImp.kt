/*
 * Sends intents through LocalBroadcastManager, so they reach only receivers registered in this
 * application's process. The two-argument form wraps a package name into an intent and then routes
 * it through the one-argument form.
 */
package com.ixvoza.lib.seclibng.common.managers

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixvoza.lib.seclibng.common.interfaces.BroadcastSender

internal class BroadcastSenderImp(
    val application: Application
) : BroadcastSender {
    override fun sendBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
    }

    override fun sendBroadcast(packageName: String, type: String) {
        val intent = Intent(type)
        val bundle = Bundle()
            .apply {
                // The given type becomes the intent action, and receivers read the package name
                // from the "package-name" extra.
                putString("package-name", packageName)
            }
        intent.putExtras(bundle)
        sendBroadcast(intent)
    }
}

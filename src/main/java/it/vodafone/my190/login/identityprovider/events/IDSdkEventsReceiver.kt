/*
 * Receives broadcasts carrying the SDK analytics action, reads the serialized IDSDKEvents extra
 * and hands it to a listener. The manager registers it with the filter from createIntentFilter,
 * which matches that single action. It only forwards events after setListener has been called.
 */
package it.vodafone.my190.login.identityprovider.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import it.vodafone.common.MyVFLog

class IDSdkEventsReceiver : BroadcastReceiver() {

    private val action: String = "com.ixvoza.idsdk.analytics.events"

    private val tag = "IDSdkEventsReceiver"

    private var listener: IdSdkEventListener? = null

    fun createIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(action)
        }
    }

    fun setListener(listener: IdSdkEventListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            // API 33 and later use the typed getSerializableExtra overload. Older versions cast
            // the untyped result.
            val event: IDSDKEvents? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(IDSDKEvents.EVENT_EXTRA, IDSDKEvents::class.java)
            } else {
                // An extra of another type throws ClassCastException here.
                intent.getSerializableExtra(IDSDKEvents.EVENT_EXTRA) as IDSDKEvents?
            }
            event?.let { iDSDKEvent ->
                MyVFLog.debug(tag, "IDSDKEvent: $iDSDKEvent")
                // No listener is stored by default.
                listener?.onEventReceived(iDSDKEvent)
            } ?: run {
                MyVFLog.warn(tag, "IDSDKEvent: Event is null")
            }
        }
    }
}

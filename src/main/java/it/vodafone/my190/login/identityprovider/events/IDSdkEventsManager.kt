/*
 * Forwards analytics broadcasts from the identity SDK to SecLib custom-event logging.
 * registerReceiver creates the receiver, sets this object as its listener and registers it with
 * the context. After that, each decoded event reaches onEventReceived and is logged. The receiver
 * field is lateinit, so calling unregisterReceiver before registerReceiver throws.
 */
package it.vodafone.my190.login.identityprovider.events

import android.content.Context
import android.os.Build
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.lib.seclibng.analytics.logCustomEvent
import it.vodafone.common.MyVFLog

class IDSdkEventsManager(private val context: Context) : IdSdkEventListener {

    private val tag = "IDSdkEventsManager"
    private lateinit var receiver: IDSdkEventsReceiver

    override fun onEventReceived(event: IDSDKEvents?) {
        // Null keys become empty strings, so a null key and an "" key collapse into one entry. If
        // the event or its params are null, no custom fields are passed.
        val mapError = event?.params?.mapKeys { it.key.orEmpty() }

        // A null event still logs, with an empty name and value and a null category.
        SecLib.getInstance().logCustomEvent(
            event?.eventName.orEmpty(),
            event?.extraValue.orEmpty(),
            event?.category,
            "",
            customFields = mapError
        )
    }

    fun registerReceiver() {
        MyVFLog.info(tag, "Registering IDSdkEventsReceiver")

        receiver = IDSdkEventsReceiver()
        receiver.setListener(this)

        // From API 33 the RECEIVER_NOT_EXPORTED flag stops broadcasts from other apps reaching
        // this receiver. Older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                receiver,
                receiver.createIntentFilter(),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(receiver, receiver.createIntentFilter())
        }
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(receiver)
    }
}

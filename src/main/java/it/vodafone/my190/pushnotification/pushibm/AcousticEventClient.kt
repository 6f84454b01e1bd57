/*
 * Forwards an Event to the push SDK's events client, using the context held by the instance. The
 * call is fire-and-forget: sendEvent returns nothing to its caller, and neither callback method
 * does anything with the outcome.
 */
package it.vodafone.my190.pushnotification.pushibm

import android.content.Context
import co.ralbevio.mobile.push.sdk.api.MceSdk
import co.ralbevio.mobile.push.sdk.api.OperationCallback
import co.ralbevio.mobile.push.sdk.api.OperationResult
import co.ralbevio.mobile.push.sdk.api.event.Event

class AcousticEventClient(private val context: Context) {
    fun sendEvent(event: Event) {
        MceSdk.getEventsClient(false).sendEvent(
            context,
            event,
            object : OperationCallback<Event> {
                // The send result is not handled
                override fun onFailure(event: Event?, operationResult: OperationResult) {
                }

                override fun onSuccess(event: Event?, operationResult: OperationResult) {
                }
            }
        )
    }
}

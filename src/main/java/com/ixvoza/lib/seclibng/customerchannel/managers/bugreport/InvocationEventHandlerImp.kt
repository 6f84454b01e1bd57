/*
 * Records the chosen invocation event and drives the shake detector from it. Setting a shake event
 * starts detection at that event's sensitivity, setting None stops it, and any other event is only
 * stored.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.customerchannel.interfaces.InvocationEventHandler
import com.ixvoza.lib.seclibng.customerchannel.interfaces.ShakeDetectorHandler
import com.ixvoza.lib.seclibng.customerchannel.models.InvocationEvent

internal class InvocationEventHandlerImp(
    private val shakeDetectorHandlerImp: ShakeDetectorHandler
) : InvocationEventHandler {
    @VisibleForTesting
    var invocationEventType: InvocationEvent = InvocationEvent.None

    override var invocationEvent: InvocationEvent
        get() {
            return invocationEventType
        }
        set(event) {
            invocationEventType = event
            if (event is InvocationEvent.Shake)
                shakeDetectorHandlerImp.start(event.sensitivity)
            else if (event is InvocationEvent.None)
                shakeDetectorHandlerImp.stopDetection()
        }

    /**
     * Stops detection but leaves the stored event unchanged, so the getter still reports it.
     */
    override fun stop() {
        shakeDetectorHandlerImp.stopDetection()
    }
}

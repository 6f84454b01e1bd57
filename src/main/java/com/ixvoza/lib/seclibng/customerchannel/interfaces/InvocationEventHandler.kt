/*
 * Interface that exposes a settable invocation event and a stop call.
 */
package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.customerchannel.models.InvocationEvent

interface InvocationEventHandler {
    var invocationEvent: InvocationEvent
    fun stop()
}

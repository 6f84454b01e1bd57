package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.customerchannel.models.InvocationEvent

/**
 * The event is passed on each call instead of being stored on the handler.
 */
interface WelcomeMessageHandler {
    /**
     * Show welcome message depending on invocation event.
     *
     * @param invocationEvent type of event which shows welcome message.
     */
    fun showWelcomeMessage(invocationEvent: InvocationEvent)
}

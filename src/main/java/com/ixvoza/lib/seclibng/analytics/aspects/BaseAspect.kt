/*
 * Gives aspect subclasses shared helpers that forward logging and events to the single
 * AspectUseCaseImp object, wrapping each event in a ChannelEvent variant first.
 */
package com.ixvoza.lib.seclibng.analytics.aspects

import com.ixvoza.lib.seclibng.analytics.managers.AspectUseCaseImp
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription

abstract class BaseAspect {

    private val provider: AspectUseCaseImp = AspectUseCaseImp

    protected fun isDownloadingAnImage(contentType: String?, url: String): Boolean {
        // Both checks are case-sensitive, so "IMAGE/PNG" or "A.JPG" give false; a null or empty
        // contentType falls through to the URL suffixes, e.g. "text/html" with ".../site.css"
        // gives true.
        return (contentType != null && contentType.isNotEmpty() && contentType.contains("image",false))
                || url.endsWith(".jpg",false)
                || url.endsWith(".png",false)
                || url.endsWith(".js",false)
                || url.endsWith(".css",false)
                || url.endsWith(".jpeg",false)
                || url.endsWith(".gif",false)
    }

    protected fun logException(tag: String, message: String) {
        provider.logException(tag, message)
    }

    protected fun logVerbose(tag: String, message: String) {
        provider.logVerbose(tag, message)
    }

    /**
     * Plain events travel as BaseEvent.
     */
    protected fun sendEvent(event: Event) {
        provider.sendEvent(ChannelEvent.BaseEvent(event))
    }

    /**
     * Network events travel as NetworkEvent on the same channel.
     */
    protected fun sendNetworkEvent(event: NetworkEventDescription) {
        provider.sendEvent(ChannelEvent.NetworkEvent(event))
    }
}

/*
 * Shared base for the OkHttp interceptors. Subclasses call isNotDownloadingAnImage to decide
 * whether a request is tracked. They then build a NetworkEventDescription and pass it to
 * logNetworkEvent, which serializes it with Moshi for a verbose log line under the subclass's tag
 * and sends it as a ChannelEvent.NetworkEvent.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.analytics.aspects.network.intercetpors

import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.analytics.managers.AspectUseCaseImp
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.common.moshi

internal abstract class BaseInterceptor {

    abstract val tag: String

    protected fun isNotDownloadingAnImage(contentType: String?, url: String): Boolean{
        var url = url

        // Drop a trailing slash so the extension checks look at the real end of the path
        if (url.endsWith("/")) {
            val sb = StringBuilder(url)
            sb.setLength(sb.length - 1)
            url = sb.toString()
        }

        return (contentType == null || contentType.isEmpty() || !contentType.contains("image"))
                && !url.endsWith(".jpg")
                && !url.endsWith(".png")
                && !url.endsWith(".js")
                && !url.endsWith(".css")
                && !url.endsWith(".jpeg")
                && !url.endsWith(".gif")
    }

    internal fun logNetworkEvent(eventDescription: NetworkEventDescription) {
        val adapter = moshi().adapter<NetworkEventDescription>()
        val json =  adapter.toJson(eventDescription)
        AspectUseCaseImp.logVerbose(tag, json)
        AspectUseCaseImp.sendEvent(ChannelEvent.NetworkEvent(eventDescription = eventDescription))
    }

}

package com.ixvoza.lib.seclibng.analytics.aspects.network

import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * What the URL connection aspect knows of the connections in flight, by the identity key of their
 * URL: the URL, the start time and the network event being filled. A connection's entries go once
 * its event is logged.
 */
class NetworkHelper private constructor() {
    private val urls = ConcurrentHashMap<Long, URL>()
    private val startTimes = ConcurrentHashMap<Long, Long>()
    private val events = ConcurrentHashMap<Long, NetworkEventDescription>()

    fun setUrl(key: Long, url: URL) {
        urls[key] = url
    }

    fun setRequestStartTime(key: Long, time: Long) {
        startTimes[key] = time
    }

    fun getRequestStartTime(key: Long): Long? = startTimes[key]

    /** The event of the connection; a new one for a known URL that has none yet, else null. */
    fun getNetworkEvent(key: Long): NetworkEventDescription? =
        events[key] ?: urls[key]?.let { url ->
            NetworkEventDescription(requestDate = DateHelper.dateString, url = url.toString())
        }

    fun setNetworkEvent(key: Long, event: NetworkEventDescription) {
        events[key] = event
    }

    fun removeURL(key: Long) {
        urls.remove(key)
        startTimes.remove(key)
        events.remove(key)
    }

    companion object {
        @JvmStatic
        val sharedInstance: NetworkHelper? = NetworkHelper()
    }
}

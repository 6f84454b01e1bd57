/* Stand-in for the Tealium SDK's dispatches (see com.tealium.core.Tealium): an event or a screen view. */
package com.tealium.dispatcher

interface Dispatch {
    fun payload(): Map<String, Any?>
}

class TealiumEvent @JvmOverloads constructor(val eventName: String, private val data: Map<String, Any?>? = null) : Dispatch {
    override fun payload(): Map<String, Any?> = HashMap<String, Any?>().apply {
        data?.let { putAll(it) }
        put("tealium_event_type", "event")
        put("tealium_event", eventName)
    }
}

class TealiumView @JvmOverloads constructor(val viewName: String, private val data: Map<String, Any?>? = null) : Dispatch {
    override fun payload(): Map<String, Any?> = HashMap<String, Any?>().apply {
        data?.let { putAll(it) }
        put("tealium_event_type", "view")
        put("tealium_event", viewName)
        put("screen_title", viewName)
    }
}

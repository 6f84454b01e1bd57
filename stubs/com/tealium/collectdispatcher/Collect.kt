/* Stand-in for Tealium's collect dispatcher (see com.tealium.core.Tealium): keeps the payloads it would send. */
package com.tealium.collectdispatcher

import com.tealium.core.Dispatcher
import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers
import java.util.concurrent.CopyOnWriteArrayList

object CollectDispatcher : DispatcherFactory {
    /** Every payload handed to a collect dispatcher, in order. */
    val collected = CopyOnWriteArrayList<Map<String, Any?>>()

    override fun create(tealium: com.tealium.core.Tealium): Dispatcher = object : Dispatcher {
        override fun onDispatchReady(payload: Map<String, Any?>) {
            collected.add(payload)
        }
    }
}

val Dispatchers.Collect: DispatcherFactory
    get() = CollectDispatcher

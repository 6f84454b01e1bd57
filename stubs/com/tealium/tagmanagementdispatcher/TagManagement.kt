/* Stand-in for Tealium's tag management dispatcher (see com.tealium.core.Tealium): runs no tags. */
package com.tealium.tagmanagementdispatcher

import com.tealium.core.Dispatcher
import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

val Dispatchers.TagManagement: DispatcherFactory
    get() = DispatcherFactory {
        object : Dispatcher {
            override fun onDispatchReady(payload: Map<String, Any?>) {}
        }
    }

/* Stand-in for Tealium's lifecycle module (see com.tealium.core.Tealium): adds no data. */
package com.tealium.lifecycle

import com.tealium.core.Module
import com.tealium.core.ModuleFactory
import com.tealium.core.Modules

val Modules.Lifecycle: ModuleFactory
    get() = ModuleFactory {
        object : Module {
            override fun collect(): Map<String, Any?> = emptyMap()
        }
    }

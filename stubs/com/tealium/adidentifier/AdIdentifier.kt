/* Stand-in for Tealium's advertising-id module (see com.tealium.core.Tealium): adds no data. */
package com.tealium.adidentifier

import com.tealium.core.Module
import com.tealium.core.ModuleFactory
import com.tealium.core.Modules

val Modules.AdIdentifier: ModuleFactory
    get() = ModuleFactory {
        object : Module {
            override fun collect(): Map<String, Any?> = emptyMap()
        }
    }

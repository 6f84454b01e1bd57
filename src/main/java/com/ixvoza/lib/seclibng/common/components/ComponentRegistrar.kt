package com.ixvoza.lib.seclibng.common.components

import android.app.Application
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

/**
 * Creates its component from the configuration, or null when the configuration leaves it out.
 * Registrars are listed in the manifest (see ComponentDiscovery).
 */
internal interface ComponentRegistrar {
    fun getComponent(
        application: Application,
        configuration: SetupConfigurations,
        sharedComponent: SharedComponent,
        traceSourceId: String,
        logger: Logger
    ): Component?
}

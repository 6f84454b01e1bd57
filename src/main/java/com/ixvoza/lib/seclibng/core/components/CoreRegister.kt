/*
 * Registers the core component: getComponent builds a CoreComponentImp from the broadcast sender
 * and utilities component of SharedComponent.getInstance(), plus the trace source id and the
 * logger.
 */
package com.ixvoza.lib.seclibng.core.components

import android.app.Application
import com.ixvoza.lib.seclibng.common.components.Component
import com.ixvoza.lib.seclibng.common.components.ComponentRegistrar
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations
import com.ixvoza.lib.seclibng.core.managers.CoreComponentImp
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

internal class CoreRegister : ComponentRegistrar{
    override fun getComponent(
        application: Application,
        configuration: SetupConfigurations,
        sharedComponent: SharedComponent,
        traceSourceId: String,
        logger: Logger
    ): Component? = SharedComponent.getInstance()?.let {
        CoreComponentImp(it.broadcastSender, it.utilitiesComponent, traceSourceId, logger)
    }
}

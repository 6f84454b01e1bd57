/*
 * Builds and starts the library's components at startup. initializeComponents first creates a
 * BaseComponent, then finds the ComponentRegistrar entries and caches them in this object. It then
 * asks each registrar for a component and starts every component it gets, passing the base
 * manager. The cache lives as long as the process, so discovery runs only on the first call.
 */
package com.ixvoza.lib.seclibng.common

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.common.components.Component
import com.ixvoza.lib.seclibng.common.components.ComponentDiscovery
import com.ixvoza.lib.seclibng.common.components.ComponentDiscoveryService
import com.ixvoza.lib.seclibng.common.components.ComponentRegistrar
import com.ixvoza.lib.seclibng.common.components.basecomponent.BaseComponent
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations

internal object SeclibInitializer {

    /**
     * Null until the first initializeComponents call. After that, the cached list is reused by
     * every later call.
     */
    private var discoveredComponents: List<ComponentRegistrar>? = null

    private fun createComponents(
            application: Application,
            configuration: SetupConfigurations,
            traceSource: String,
            baseComponent: BaseComponent
    ): List<Component> {
        // Returns an empty list if discovery has not run, because no registrars are known yet.
        discoveredComponents?.let {
            val list = mutableListOf<Component>()

            // Each registrar gets its own SharedComponent.createInstance call, along with the base
            // component's logger.
            it.forEach { componentRegister ->
                val component = componentRegister.getComponent(
                        application,
                        configuration, getSharedComponent(application),
                        traceSource,
                        baseComponent.logger
                )

                // A registrar may return null, and such registrars add no component.
                component?.let {
                    list.add(it)
                }

            }

            // All components are created before any is started. Starting follows discovery order,
            // so a failure while creating any component means none of them is started.
            list.forEach { component ->
                component.start(baseComponent.baseManager)
            }
            return list

        } ?: return emptyList()
    }

    private fun discoverRegisteredComponents(application: Application): List<ComponentRegistrar> {
        val discovery = ComponentDiscovery.forContext(application, ComponentDiscoveryService::class.java)
        return discovery.discover()
    }

    private fun getSharedComponent(application: Application): SharedComponent {
        return SharedComponent.createInstance(application)
    }

    /**
     * Public only so tests can build a BaseComponent directly.
     */
    @VisibleForTesting
    fun createBaseComponent(application: Application, configuration: SetupConfigurations, traceSource: String): BaseComponent {
        val sharedComponent = getSharedComponent(application)
        return BaseComponent(application, configuration, traceSource, sharedComponent)
    }

    fun initializeComponents(application: Application, configuration: SetupConfigurations, traceSource:String): List<Component> {
        val baseComponent = createBaseComponent(application, configuration, traceSource)

        // The Elvis operator keeps any earlier discovery result.
        discoveredComponents = discoveredComponents ?: discoverRegisteredComponents(application)
        return createComponents(application, configuration, traceSource, baseComponent)
    }
}

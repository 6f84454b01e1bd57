/*
 * Builds the analytics component from setup configurations. A ready AnalyticsConfiguration entry
 * is preferred, and a JSON map under the analytics key is the fallback. With neither entry, no
 * component is created.
 */
package com.ixvoza.lib.seclibng.analytics.components

import android.app.Application

import com.ixvoza.lib.seclibng.analytics.setup.AnalyticsConfiguration
import com.ixvoza.lib.seclibng.common.components.Component
import com.ixvoza.lib.seclibng.common.components.ComponentRegistrar
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

import kotlinx.coroutines.flow.asSharedFlow

internal class AnalyticsRegister : ComponentRegistrar {
    /**
     * The entry must be a Pair, or the cast throws ClassCastException. A first value that is not a
     * map yields null, and the Boolean second value is ignored, so the enabled flag comes from
     * buildFromJson.
     */
    private fun createFromJson(setupConfigurations: SetupConfigurations): AnalyticsConfiguration? {
        val (configurationJsonObject, _) = (setupConfigurations.configurations["analytics"]
                ?: return null) as Pair<Any?, Boolean?>
        return (configurationJsonObject as? Map<String, Any>)?.let { AnalyticsConfiguration.buildFromJson(it) }
    }

    private fun getAnalyticsSetupConfigurations(setupConfigurations: SetupConfigurations): AnalyticsConfiguration? {
        // A Pair of a configuration and null enables analytics, while a Pair of a configuration
        // and false disables it. The given configuration object is mutated in place, and a first
        // value of another type makes the cast throw.
        val (configurations, enabled) = (setupConfigurations.configurations["AnalyticsConfiguration"]
                ?: return createFromJson(setupConfigurations)) as Pair<Any?, Boolean?>

        return (configurations as AnalyticsConfiguration).apply {
            analyticsComponentEnabled = enabled ?: true
        }
    }

    /**
     * Returns null when no analytics configuration is found. The lifecycle channel is handed over
     * as a read-only shared flow.
     */
    override fun getComponent(application: Application, configuration: SetupConfigurations, sharedComponent: SharedComponent, traceSourceId: String, logger: Logger): Component? {
        return getAnalyticsSetupConfigurations(configuration)?.let {
            AnalyticsComponentImp(
                    application = application,
                    configuration = it,
                    utilities = sharedComponent.utilitiesComponent,
                    traceSourceId = traceSourceId,
                    logger = logger,
                    lifeCycleEventFlow = sharedComponent.lifeCycleEventChannel.asSharedFlow(),
                    coreSdkVersion = sharedComponent.coreSdkVersion)
        }
    }
}

/*
 * Registers the crash reporter by finding its configuration in the setup and building the
 * component from it, using the shared utilities and the SDK version. A ready
 * CrashReportConfiguration object takes precedence over a JSON map stored under crash_reporting.
 * If neither exists, no component is created.
 */
package com.ixvoza.lib.seclibng.crashreporter.components

import android.app.Application

import com.ixvoza.lib.seclibng.common.components.Component
import com.ixvoza.lib.seclibng.common.components.ComponentRegistrar
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

internal class CrashReporterRegister : ComponentRegistrar {

    private fun createFromJson(setupConfigurations: SetupConfigurations): CrashReportConfiguration? {
        // Only the first element of the pair is read; if it is missing or is not a map, null is
        // returned and no component is made.
        @Suppress("UNCHECKED_CAST")
        val configuration = setupConfigurations.configurations["crash_reporting"]?.first
            as? Map<String, Any> ?: return null

        return CrashReportConfiguration.buildFromJson(configuration)
    }

    private fun getCrashReporterConfigurations(setupConfigurations: SetupConfigurations): CrashReportConfiguration? {
        val configuration = setupConfigurations.configurations["CrashReportConfiguration"]
            ?: return createFromJson(setupConfigurations)

        // The first element must be a CrashReportConfiguration or the hard cast throws; apply then
        // overwrites that same instance's flag with the second element, or false when it is not a
        // Boolean.
        return (configuration.first as CrashReportConfiguration).apply {
            enableCrashReporting = (configuration.second as? Boolean) ?: false
        }
    }

    override fun getComponent(
        application: Application,
        configuration: SetupConfigurations,
        sharedComponent: SharedComponent,
        traceSourceId: String,
        logger: Logger
    ): Component? {
        // A null result means crash reporting was not configured, so the registrar returns no
        // component.
        val crashReporterConfigurations = getCrashReporterConfigurations(configuration)
            ?: return null

        return CrashReporterComponentImp(
            application = application,
            crashReportConfiguration = crashReporterConfigurations,
            traceSourceId = traceSourceId,
            logger = logger,
            utilities = sharedComponent.utilitiesComponent,
            coreSdkVersion = sharedComponent.coreSdkVersion
        )
    }
}

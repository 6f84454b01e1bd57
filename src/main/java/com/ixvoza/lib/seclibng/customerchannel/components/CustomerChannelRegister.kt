/*
 * Builds the customer-channel component during SDK setup, and only for the default instance.
 * Settings come first from two typed entries keyed "AppRateConfiguration" and
 * "BugReportConfiguration", each a Pair of a configuration object and an optional enable flag.
 * Only when both are absent does it parse the raw JSON map stored under "customer_channel". The
 * chosen configuration, together with shared utilities, the core SDK version, the application and
 * the logger, is assigned onto CustomerChannelComponentImp itself, which is then returned, so no
 * new instance is made per call.
 */
package com.ixvoza.lib.seclibng.customerchannel.components

import android.app.Application
import com.ixvoza.lib.seclibng.common.components.Component
import com.ixvoza.lib.seclibng.common.components.ComponentRegistrar
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations
import com.ixvoza.lib.seclibng.customerchannel.components.configration.AppRateConfiguration
import com.ixvoza.lib.seclibng.customerchannel.components.configration.BugReportConfiguration
import com.ixvoza.lib.seclibng.customerchannel.components.configration.CustomerChannelConfiguration
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

internal class CustomerChannelRegister : ComponentRegistrar {

    /**
     * Expects the entry to be a Pair whose first element is the JSON map. An absent entry or a
     * non-map first element yields null. A non-null entry that is not a Pair throws
     * ClassCastException at the cast.
     */
    private fun createFromJson(setupConfigurations: SetupConfigurations): CustomerChannelConfiguration? {
        val fromNewSdk = setupConfigurations.configurations["customer_channel"]
        val configuredModuleType = (fromNewSdk as Pair<*, *>?)?.first as? Map<String, Any>
        return configuredModuleType?.let { CustomerChannelConfiguration.buildFromJson(it) }
    }

    private fun getAppRateConfiguration(setupConfigurations: SetupConfigurations): AppRateConfiguration? {
        val configurations = setupConfigurations.configurations["AppRateConfiguration"]
        return (configurations as Pair<*, *>?)?.let {
            (it.first as AppRateConfiguration).apply {
                enableAppRate = it.second as Boolean? ?: true
            }
        }
    }

    private fun getBugReportConfiguration(setupConfigurations: SetupConfigurations): BugReportConfiguration? {
        val configuration = setupConfigurations.configurations["BugReportConfiguration"]
        return (configuration as Pair<*, *>?)?.let {
            (it.first as BugReportConfiguration).apply {
                enableBugReport = it.second as Boolean? ?: true
            }
        }
    }

    /**
     * Typed entries take precedence. For example, if only an AppRateConfiguration pair is
     * registered, the result holds that app-rate config and a null bug report, and the JSON is
     * never read.
     */
    private fun getCustomerChannelConfiguration(setupConfigurations: SetupConfigurations): CustomerChannelConfiguration? {
        val appRateConfiguration = getAppRateConfiguration(setupConfigurations)
        val bugReportConfiguration = getBugReportConfiguration(setupConfigurations)
        val customerChannelConfiguration = CustomerChannelConfiguration(
            bugReportConfiguration,
            appRateConfiguration
        )

        return if (!customerChannelConfiguration.componentShouldInitialized()) {
            createFromJson(setupConfigurations)
        } else {
            customerChannelConfiguration
        }

    }


    /**
     * Returns null for non-default instances, or when neither typed entries nor a JSON map are
     * available. A JSON map lacking both sections still yields a non-null configuration with both
     * parts null.
     */
    override fun getComponent(
        application: Application,
        configuration: SetupConfigurations,
        sharedComponent: SharedComponent,
        traceSourceId: String,
        logger: Logger
    ): Component? {

        //region Handle default instance
        if (!configuration.isDefaultInstance) return null
        //endregion handle default instance

        //region create configurations
        val customerChannelConfiguration = getCustomerChannelConfiguration(configuration) ?: return null
        //endregion create configurations

        //region return instance
        return CustomerChannelComponentImp.also {
            // Each call overwrites these fields on the same shared object, so the latest setup
            // wins.
            it.utilitiesComponent = sharedComponent.utilitiesComponent
            it.coreSdkVersion = sharedComponent.coreSdkVersion
            it.customerChannelConfiguration = customerChannelConfiguration
            it.application = application
            it.logger = logger
        }
        //endregion return instance
    }

}

/*
 * Holds app-rate settings, either built directly or parsed from a JSON map. The internal
 * enableAppRate flag is set afterwards, by the registrar from its bootstrap flag or here from the
 * "enabled" key.
 */
package com.ixvoza.lib.seclibng.customerchannel.components.configration

import com.ixvoza.lib.seclibng.Configuration
import com.ixvoza.lib.seclibng.utilities.getBooleanOrDefault

data class AppRateConfiguration(
    var enableAutoAppRateShow: Boolean = false
) : Configuration {

    override val name: String
        get() = "AppRateConfiguration"

    // Mark this variable as hidden but can be customized while bootstrapping
    internal var enableAppRate: Boolean = true

    companion object {
        /**
         * A null map returns null. Missing keys fall back to auto-show off and enabled on.
         */
        fun buildFromJson(jsonMap: Map<String, Any>?): AppRateConfiguration? {
            return jsonMap?.let {
                val enableAutoShow = it.getBooleanOrDefault("enable_automatic_show", false)
                AppRateConfiguration(enableAutoShow).also { config ->
                    config.enableAppRate = it.getBooleanOrDefault("enabled", true)
                }
            }
        }
    }
}

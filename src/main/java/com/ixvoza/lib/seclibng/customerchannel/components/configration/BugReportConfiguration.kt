/*
 * Holds bug-report settings, which are the privacy policy URL, the welcome message flag and how
 * reporting is invoked. It can be parsed from a JSON map, and the internal enableBugReport flag is
 * set after construction from a bootstrap flag or the "enabled" key.
 */
package com.ixvoza.lib.seclibng.customerchannel.components.configration

import com.ixvoza.lib.seclibng.Configuration
import com.ixvoza.lib.seclibng.customerchannel.models.InvocationEvent
import com.ixvoza.lib.seclibng.customerchannel.utils.Defaults
import com.ixvoza.lib.seclibng.customerchannel.utils.ShakeSensitivity
import com.ixvoza.lib.seclibng.utilities.getBooleanOrDefault
import com.ixvoza.lib.seclibng.utilities.getStringOrDefault

data class BugReportConfiguration @JvmOverloads constructor(
    var privacyPolicyUrl: String,
    var enableWelcomeMessage: Boolean = true,
    val invocationEvent: InvocationEvent = Defaults.DEFAULT_INVOCATION_TYPE
) : Configuration {

    override val name: String
        get() = "BugReportConfiguration"

    // Mark this variable as hidden but can be customized while bootstrapping
    internal var enableBugReport: Boolean = true

    companion object {
        fun buildFromJson(jsonMap: Map<String, Any>?): BugReportConfiguration? {
            return jsonMap?.let {
                // Without an "invocation_event" map or a string "shake_sensitivity", invocation is
                // None. A string is upper-cased before matching, so lowercase input matches an
                // upper-case constant name. An unknown name falls back to Shake with its default
                // sensitivity instead of failing the parse.
                val invocationEvent = jsonMap["invocation_event"] as? Map<String, Any>
                val shakeSensitivity = invocationEvent?.get("shake_sensitivity") as? String
                val invocationEventType = shakeSensitivity?.let { sensitivity ->
                    try {
                        val shakeSensitivity = ShakeSensitivity.valueOf(sensitivity.uppercase())
                        InvocationEvent.Shake(shakeSensitivity)
                    } catch (e: Exception) {
                        InvocationEvent.Shake() // Default sensitivity when value can't be mapped
                    }
                } ?: InvocationEvent.None


                val privacyUrl = jsonMap.getStringOrDefault("privacy_policy_url", "")
                val enableWelcomeMessage = jsonMap.getBooleanOrDefault("enable_welcome_message", true)
                BugReportConfiguration(
                    privacyUrl,
                    enableWelcomeMessage,
                    invocationEventType
                ).also { config ->
                    config.enableBugReport = jsonMap.getBooleanOrDefault("enabled", true)
                }
            }
        }
    }
}

/*
 * Groups the optional bug-report and app-rate configurations. componentShouldInitialized is true
 * when at least one of them is present.
 */
package com.ixvoza.lib.seclibng.customerchannel.components.configration

data class CustomerChannelConfiguration(
    val bugReportConfiguration: BugReportConfiguration? = null,
    val appRateConfiguration: AppRateConfiguration? = null
) {
    fun componentShouldInitialized(): Boolean {
        return (bugReportConfiguration != null || appRateConfiguration != null)
    }

    companion object {
        /**
         * A missing or non-map "bug_report" or "app_rate" value makes that part null. This never
         * returns null itself, even when both parts are null.
         */
        fun buildFromJson(jsonMap: Map<String, Any>): CustomerChannelConfiguration? {
            val bugReportConfig = jsonMap["bug_report"] as? Map<String, Any>?
            val appRateConfig = jsonMap["app_rate"] as? Map<String, Any>?
            return CustomerChannelConfiguration(
                BugReportConfiguration.buildFromJson(bugReportConfig),
                AppRateConfiguration.buildFromJson(appRateConfig))
        }

    }
}

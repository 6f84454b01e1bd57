package com.ixvoza.lib.seclibng.customerchannel

import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.lib.seclibng.customerchannel.components.CustomerChannelComponent
import com.ixvoza.lib.seclibng.getSMAPIStatus

import java.util.Locale

/**
 * Returns null whenever getSMAPIStatus() is false. Every function below then does nothing and
 * every getter returns false. The check runs on each call, and calls made while it is false are
 * dropped rather than queued.
 */
private fun SecLib.component(): CustomerChannelComponent? = if (getSMAPIStatus())
    this.getComponent(CustomerChannelComponent::class.java)
else
    null

/**********************
 * Customer Channel API
 **********************/

/**
 * This method will set the app rate status
 * @param enabled True to set the app rate status to enable. False otherwise
 */
fun SecLib.setAppRateStatus(enabled: Boolean) {
    if (enabled)
        component()?.enableAppRate()
    else
        component()?.disableAppRate()
}

/**
 * This method will enable/disable the automatic welcome messages
 * @param enable True to enable the automatic welcome message. False otherwise
 */
fun SecLib.setAutomaticWelcomeMessageStatus(enable: Boolean) {
    // The welcome message takes the flag directly, unlike app rate and bug report, which branch
    // between enable and disable calls.
    component()?.enableWelcomeMessage(enable)
}

/**
 * This method will enable/disable the bug report
 * @param enabled Indicates if enable the bug report formulary
 */
fun SecLib.setBugReportStatus(enabled: Boolean) {
    if (enabled)
        component()?.enableBugReport()
    else
        component()?.disableBugReport()
}

/**
 * This method will indicate the current app rate status
 * @return Return true if enable. False otherwise
 */
fun SecLib.getAppRateStatus(): Boolean = component()?.isAppRateEnabled() ?: false

/**
 * This method will show the automatic WelcomeMessage if is able
 */
fun SecLib.showWelcomeMessage() {
    component()?.showWelcomeMessage()
}

/**
 * This method will indicate if the welcome message is enabled
 * @return True if the welcome message is enabled. False otherwise
 */
fun SecLib.getWelcomeMessageStatus(): Boolean = component()?.isWelcomeMessageEnabled() ?: false

/**
 * This method will indicate if the bug report is enabled
 * @return True if the bug report is enabled. False otherwise
 */
fun SecLib.getBugReportStatus(): Boolean = component()?.isBugReportEnabled() ?: false

/**
 * This method will launch the bug report form
 */
fun SecLib.launchBugReport() {
    component()?.launchBugReport()
}

/**
 * This method will launch the app rate dialog
 */
fun SecLib.showAppRating() {
    component()?.showRateDialog()
}

/**
 * This method will set the privacy policy url for the Bug Report.
 * @param privacyPolicyUrl the URL to read the privacy policy
 */
fun SecLib.setBugReportPrivacyPolicy(privacyPolicyUrl: String) {
    // The URL only reaches the component when it is available at the time of this call.
    component()?.setPrivacyPolicyUrl(privacyPolicyUrl)
}

/**
 * This method will set a custom strings.
 * @param locale the Language to use the specific strings
 * @param values a map with the values to change.
 */
fun SecLib.setCustomStrings(locale: String, values: Map<Int, String>) {
    component()?.setCustomStrings(locale, values)
}

/**
 * This method will set the locale.
 * @param locale the Locale to use to load/create specific strings
 */
fun SecLib.setCustomLocale(locale: Locale) {
    component()?.setCustomLocale(locale)
}

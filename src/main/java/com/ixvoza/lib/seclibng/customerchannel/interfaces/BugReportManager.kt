package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.common.interfaces.SmapiStatusChange

/**
 * An interface for managing bug reports in the app.
 */
interface BugReportManager : SmapiStatusChange {
    /**
     * Launches the bug report.
     */
    fun launchBugReport()

    /**
     * Enables the bug report functionality.
     */
    fun enableBugReport()

    /**
     * Disables the bug report functionality.
     */
    fun disableBugReport()

    /**
     * Returns `true` if the bug report functionality is enabled, `false` otherwise.
     */
    fun isBugReportEnabled(): Boolean

    /**
     * Enables the welcome message.
     *
     * @param enable A boolean indicating whether to enable the welcome message.
     */
    fun enableWelcomeMessage(enable: Boolean)

    /**
     * Shows the welcome message.
     */
    fun showWelcomeMessage()

    /**
     * Returns `true` if the welcome message is enabled, `false` otherwise.
     */
    fun isWelcomeMessageEnabled(): Boolean

    /**
     * Sets the URL of the privacy policy for the app.
     *
     * @param url The URL of the privacy policy.
     */
    fun setPrivacyPolicyUrl(url: String)
}

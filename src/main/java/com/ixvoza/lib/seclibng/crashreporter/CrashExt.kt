package com.ixvoza.lib.seclibng.crashreporter

import com.ixvoza.lib.seclibng.getSMAPIStatus
import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.lib.seclibng.crashreporter.components.CrashReporterComponent

/**
 * Returns the crash reporter component, or null when SMAPI is disabled.
 */
private fun SecLib.component(): CrashReporterComponent? =
    if (getSMAPIStatus()) getComponent(CrashReporterComponent::class.java) else null

/**
 * Enables custom crash logging.
 * @param throwable the throwable that will be logged.
 */
fun SecLib.logException(throwable: Throwable) {
    // Does nothing when SMAPIStatus is false or no crash reporter component is registered.
    component()?.logException(throwable)
}

/**
 * Starts or disables the crash reporting.
 * A White List can be set, see setCrashReportingWhiteList
 */
fun SecLib.setCrashReportingStatus(enabled: Boolean) {
    // With SMAPIStatus false, neither branch starts or disables anything, so the call has no
    // effect.
    if (enabled) {
        component()?.startCrashReporting()
    } else {
        component()?.disableCrashReporting()
    }
}

/**
 * Set a list of components that will be used to filter the crash logs. Only the components that package names contains any of the field entries will be sent to the server.
 * @param whitelistedModules List to be set.
 */
fun SecLib.setCrashReportingWhiteList(whitelistedModules: Set<String>?) {
    // A null set is passed on to the component unchanged.
    component()?.setCrashReportingWhiteList(whitelistedModules)
}

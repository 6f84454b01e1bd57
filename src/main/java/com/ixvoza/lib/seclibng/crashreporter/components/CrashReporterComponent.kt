/*
 * Declares the crash reporting operations that a component offers on top of the base Component
 * contract.
 */
package com.ixvoza.lib.seclibng.crashreporter.components

import com.ixvoza.lib.seclibng.common.components.Component

interface CrashReporterComponent: Component {
    fun disableCrashReporting()
    fun logException(throwable: Throwable)
    fun setCrashReportingWhiteList(whitelistedModules: Set<String>? = null)
    fun startCrashReporting()
}

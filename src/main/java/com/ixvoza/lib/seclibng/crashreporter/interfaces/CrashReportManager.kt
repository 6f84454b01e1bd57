/*
 * Public control surface for crash reporting, from switching it on and off to manual logging; it
 * also extends SmapiStatusChange.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

import com.ixvoza.lib.seclibng.common.interfaces.SmapiStatusChange

interface CrashReportManager: SmapiStatusChange {
    fun startCrashReporting()
    fun disableCrashReporting()
    fun onHomeDocReceived()
    fun logException(throwable: Throwable)
    fun setCrashReportingWhiteList(whitelistedModules: Set<String>? = null)
}

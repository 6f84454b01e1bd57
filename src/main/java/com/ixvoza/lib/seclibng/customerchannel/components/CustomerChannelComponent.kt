/*
 * Declares the public API of the customer channel: the bug report and app rate calls, plus
 * overrides for the locale and for localized strings.
 */
package com.ixvoza.lib.seclibng.customerchannel.components

import com.ixvoza.lib.seclibng.common.components.Component
import com.ixvoza.lib.seclibng.customerchannel.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.BugReportManager

import java.util.Locale

interface CustomerChannelComponent : Component, BugReportManager, AppRateManager{
    fun setCustomLocale(locale: Locale?)
    /**
     * The values map is passed unchanged to CustomStrings.setStringValues under the given locale
     * key.
     */
    fun setCustomStrings(locale: String, values: Map<Int, String>)
}

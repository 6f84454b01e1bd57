package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.common.interfaces.SmapiStatusChange

/**
 * Asks the user to rate the app when enough time or sessions have passed.
 */
interface AppRateManager : SmapiStatusChange {
    fun enableAppRate()
    fun disableAppRate()
    fun isAppRateEnabled(): Boolean
    fun showRateDialog()
}

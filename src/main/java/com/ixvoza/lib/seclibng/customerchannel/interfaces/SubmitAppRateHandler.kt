package com.ixvoza.lib.seclibng.customerchannel.interfaces

/**
 * Sends the rating the user gave.
 */
interface SubmitAppRateHandler {
    fun submitRate(rate: Int)
}

/*
 * Decides whether the rate dialog is due and reschedules it after success or failure.
 */
package com.ixvoza.lib.seclibng.customerchannel.interfaces

interface RateDialogShowTimeHandler {
    suspend fun isItTimeToShowAppRate(): Boolean
    fun updateDialogNextTimeShowOnSuccess()
    fun updateDialogNextTimeShowOnFailure()
}

/*
 * Decides when to show an app rating prompt and handles its outcome. When automatic showing is
 * configured, construction launches a coroutine that increments the stored session count and
 * passes each count it observes to checkFirstAppRateShow. A negative count leads to a timing check
 * through the show-time handler, and a true result calls showRateDialog. showRateDialog acts only
 * while both the SMAPI status flag and the configuration's enableAppRate flag are true. Enable and
 * disable calls write straight into the shared configuration object.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.appRate

import com.ixvoza.lib.seclibng.common.observe
import com.ixvoza.lib.seclibng.customerchannel.components.configration.AppRateConfiguration
import com.ixvoza.lib.seclibng.customerchannel.interfaces.AppRateDialogManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.RateDialogShowTimeHandler
import com.ixvoza.lib.seclibng.customerchannel.interfaces.SubmitAppRateHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppRateManagerImp (
        private val logger: Logger,
        private val appRateConfiguration: AppRateConfiguration,
        private val submitAppRateHandler: SubmitAppRateHandler,
        private val appRateDialogManager: AppRateDialogManager,
        private val storageManager: CustomerStorageManager,
        private val rateDialogShowTimeHandler: RateDialogShowTimeHandler,
        private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AppRateManager {
    companion object {
        /**
         * The log tag is the AppRateManager interface name, not this implementation's class name.
         */
        internal val TAG = AppRateManager::class.java.name
    }

    /**
     * Starts true, so only a call to onSmapiStatusChanged with false can block showRateDialog.
     */
    private var smapiStatus : Boolean = true

    init {
        if (appRateConfiguration.enableAutoAppRateShow) {
            // Runs on a new scope over the injected dispatcher, IO by default; the increment is
            // issued before the session count is observed.
            CoroutineScope(coroutineDispatcher).launch {
                storageManager.incrementSessionCount()
                storageManager.getSessionsCount().observe(coroutineDispatcher) { sessionCount ->
                    checkFirstAppRateShow(sessionCount)
                }
            }
        }
    }

    //First Time Show: a negative session count means checking whether the dialog should show,
    //otherwise the session count is disabled once the configured session number is reached

    suspend fun checkFirstAppRateShow(sessionCount: Int) {
        if (sessionCount < 0) {
            checkIfAppRateShouldShow()
            return
        }

        // With a threshold of 3, a count of 3 or more switches counting off through storage; this
        // branch never shows the dialog itself.
        if (sessionCount >= storageManager.getSessionNumberShouldShowAppRate()) {
            storageManager.disableSessionCount()
        }
    }

    private fun checkIfAppRateShouldShow() {
        // The handler's function reference is observed on the same dispatcher; comparing with true
        // sends both false and null to the not-yet branch.
        rateDialogShowTimeHandler::isItTimeToShowAppRate.observe(coroutineDispatcher) { shouldDialogShow ->
            if (shouldDialogShow == true) {
                showRateDialog()
                logVerbose("Time to show rate dialog")
            } else {
                logVerbose("No enough time passed to show rate dialog")
            }
        }
    }

    private fun logVerbose(message: String) = logger.logVerbose(TAG, message)

    override fun disableAppRate() {
        appRateConfiguration.enableAppRate = false
    }

    override fun enableAppRate() {
        appRateConfiguration.enableAppRate = true
    }

    override fun isAppRateEnabled(): Boolean = appRateConfiguration.enableAppRate

    override fun onSmapiStatusChanged(smapiStatus: Boolean) {
        this.smapiStatus = smapiStatus
    }

    override fun showRateDialog() {
        // Both conditions must hold; if either is false the dialog is skipped and only a verbose
        // log is written.
        if (smapiStatus && appRateConfiguration.enableAppRate) {
            // Cancel pushes the next show time as a failure. Submit marks success first, then
            // sends the rating, and closes the rating dialog before opening the success dialog.
            appRateDialogManager.showRateDialog(
                    onCanceled = {
                        rateDialogShowTimeHandler.updateDialogNextTimeShowOnFailure()
                    },
                    onSubmittedClicked = { rate ->
                        rateDialogShowTimeHandler.updateDialogNextTimeShowOnSuccess()
                        submitAppRateHandler.submitRate(rate)
                        appRateDialogManager.closeRatingDialog()
                        appRateDialogManager.showRateSuccessDialog()
                    }
            )
        } else logVerbose("Cannot Rate App, feature is disabled or SMAPI is off.")
    }
}

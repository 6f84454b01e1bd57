package com.ixvoza.lib.seclibng.customerchannel.managers.appRate

import com.ixvoza.lib.seclibng.customerchannel.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerNetworkManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.SubmitAppRateHandler
import com.ixvoza.lib.seclibng.customerchannel.models.AppRateRequest
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.launchCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * SubmitAppRateHandlerImp is responsible for submitting the rate to the server.
 * @property logger an instance of the sdk logger.
 * @property coreSdkVersion string that represents the sdk version.
 * @property customerStorageManagerImp an instance of the class that handles the storage.
 * @property networkManagerImp an instance of the class that holds all network requests.
 * @property coroutineDispatcher coroutine dispatcher class.
 */
internal class SubmitAppRateHandlerImp(
    private val logger: Logger,
    private val coreSdkVersion: String,
    private val customerStorageManagerImp: CustomerStorageManager,
    private val networkManagerImp: CustomerNetworkManager,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : SubmitAppRateHandler {

    companion object {
        /**
         * Uses the same tag as the other app-rate handlers, so all their logs appear under
         * AppRateManager.
         */
        private val TAG = AppRateManager::class.java.name
    }

    internal fun logVerbose(message: String) = logger.logVerbose(TAG, message)

    /**
     * Builds the rate request from the stored ids and submits it if a submit url is stored.
     * @param rate the rate given by the user.
     */
    override fun submitRate(rate: Int) {

        // Runs asynchronously, so submitRate returns before storage is read or the request is
        // sent.
        launchCoroutine(coroutineDispatcher) {

            val installId = customerStorageManagerImp.getInstallId()
            val userId = customerStorageManagerImp.getUserId()
            val sessionId = customerStorageManagerImp.getSessionId()

            // The arguments are positional, so their order must match the AppRateRequest
            // constructor.
            val appRateRequestModel = AppRateRequest(
                rate,
                sessionId,
                userId,
                installId,
                "1.5.5",
                coreSdkVersion
            )

            val submitAppRateUrl = customerStorageManagerImp.getSubmitRateUrl()

            // With no stored URL the request is built but dropped, and nothing is logged.
            submitAppRateUrl?.let {
                // The outcome is only logged. Nothing is retried and storage is left unchanged.
                networkManagerImp.submitRate(
                    url = it,
                    appRateRequestModel,
                    onError = { _ ->
                        logVerbose("Error submitting rate")
                    },
                    success = {
                        logVerbose("Rate submitted")
                    }
                )
            }
        }
    }
}

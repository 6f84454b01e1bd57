@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.core.managers

import androidx.annotation.VisibleForTesting
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.common.interfaces.BroadcastSender
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.core.interfaces.CoreManager
import com.ixvoza.lib.seclibng.core.interfaces.CoreNetworkManager
import com.ixvoza.lib.seclibng.core.interfaces.CoreStorageManager
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.CustomNamesManager
import com.ixvoza.lib.seclibng.utilities.launchCoroutine
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class CoreManagerImp (private val logger: Logger,
                               private val broadcastSender: BroadcastSender,
                               private val packageName: String,
                               private val customNamesManager: CustomNamesManager,
                               private val coreStorageManager: CoreStorageManager,
                               private val coreNetworkManager: CoreNetworkManager,
                               private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
): CoreManager, CustomNamesManager by customNamesManager {

    private fun logException(msg: String) = logger.logException(TAG, msg)
    private fun logVerbose(msg: String) = logger.logVerbose(TAG, msg)

    init {
        // Construction starts a network request, so every constructor dependency must be ready
        // before this class is created.
        getHomeDocApi()
    }

    /**
     * Notify to the other modules that the home doc has been received.
     */
    private fun notifyOtherModules() = broadcastSender.sendBroadcast(packageName, "notify-homedoc-received")

    /**
     * This method logs and stores the settings when they have been retrieved successfully.
     */
    private fun onSettingsRetrieved(settings: Map<String, Any>) {
        logVerbose("Load setting successfully")

        val settingsStr = moshi(null).adapter<Map<String, Any>>().toJson(settings)
        logVerbose(settingsStr)

        launchCoroutine(coroutineDispatcher) {
            // The check time is stamped just before the settings are saved, which restarts the
            // 7-day window.
            coreStorageManager.setLastSettingCheckTime(Calendar.getInstance().timeInMillis) // update date
            coreStorageManager.saveSettings(settings)
            // This runs after saveSettings so the network manager gets the newly stored retry
            // value.
            coreNetworkManager.setApiRetry(coreStorageManager.getApiRetry()) // Propagate change to network
        }
    }

    /**
     * Save the Home doc URLs
     */
    private fun saveHomeDoc(list: Map<String, String>) = coreStorageManager.saveUrls(list)

    /**
     * Check if the settings are fresh enough. We update settings every maximum 7 days
     */
    @VisibleForTesting
    internal suspend fun checkSettings() {
        try {
            val lastDate = coreStorageManager.getLastSettingCheckTime()
            val numberOfDays = DateHelper.getDaysNumber(lastDate)

            // A lastDate of 0 means settings were never checked, so they are fetched whatever the
            // day count. With a real lastDate, 6 days skips the fetch and 7 days triggers it.
            if (numberOfDays <= 6 && lastDate != 0L) {
                logVerbose("Settings retrieved less than 7 days ago")
            } else {
                getSettingsApi()
            }
        } catch (e: Exception) {
            // Failures are only logged, so onHomeDocRetrieved still goes on to notify other
            // modules.
            logException(e.toString())
        }
    }

    /**
     * Call the Home doc API. If success, it will call the method [onHomeDocRetrieved].
     * On the other hand, if it fails the error is logged.
     */
    @VisibleForTesting
    internal fun getHomeDocApi() {
        coreNetworkManager.getHomeDoc(
                error = {
                    logException("Error loading Home doc ${it.message}")
                },
                success = { list -> onHomeDocRetrieved(list) }
        )
    }

    /**
     * Get the settings from the stored settings URL.
     * If success, it will call [onSettingsRetrieved]
     * On the other hand, if it fails the error is logged.
     */
    @VisibleForTesting
    internal fun getSettingsApi() {
        val settingsUrl = coreStorageManager.getSettingsUrl()
        // With no stored settings URL, nothing is fetched and there is no retry until the next
        // home doc.
        if (settingsUrl == null) {
            logException("Settings URL is null")
        } else {
            coreNetworkManager.getSettings(settingsUrl,
                error = {
                    logException("Exception occurred on SettingsDownload ${it.message}")
                },
                success = { map -> onSettingsRetrieved(map) }
            )
        }
    }

    /**
     * This method saves the homedoc URLs, checks the settings and notifies the other modules
     */
    @VisibleForTesting
    internal suspend fun onHomeDocRetrieved(list: List<Pair<String, String>>) {
        logVerbose("Load Home doc successfully")
        // Saved before checkSettings because the settings URL is read from storage. If a key
        // repeats, toMap keeps its last pair.
        saveHomeDoc(list.toMap())
        checkSettings() // automatically invoke settings API in case it's needed
        // Settings are saved in a launched coroutine, so this broadcast can arrive before they are
        // stored.
        notifyOtherModules()
    }

    override fun onSmapiStatusChanged(status: Boolean) {
        // Only a false status has an effect. True does not restart cancelled requests.
        if (!status) {
            coreNetworkManager.cancelPendingApis()
        }
    }

    companion object {
        private const val TAG = "CoreManagerImp"
    }

}

package com.ixvoza.lib.seclibng.customerchannel.managers.appRate

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.customerchannel.interfaces.AppRateManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.RateDialogShowTimeHandler
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * RateDialogShowTimeHandlerImp is responsible for the appRate next show time operation.
 * @property logger an instance of the sdk logger.
 * @property storageManager an instance of the class that handles the storage.
 * @property coroutineDispatcher coroutine dispatcher class.
 */
internal class RateDialogShowTimeHandlerImp(
    private val logger: Logger,
    private val storageManager: CustomerStorageManager,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default
) : RateDialogShowTimeHandler {

    companion object {
        /**
         * Logs are tagged with the AppRateManager class name, not this class's name, so they group
         * with the manager's logs.
         */
        private val TAG = AppRateManager::class.java.name
    }

    private fun logVerbose(message: String) = logger.logVerbose(TAG, message)

    /**
     * Saves the next time the dialog should show.
     * @param addedMonths the months that will be added to the current date to get the next show date.
     */
    private suspend fun updateNextTimeShouldShowAppRate(addedMonths: Int) {
        val calendarNow = createCalendar()
        // Calendar clamps to the target month's length: 31 Jan plus 1 month gives 28 or 29 Feb.
        // Zero keeps the current time.
        calendarNow.add(Calendar.MONTH, addedMonths)
        val nextTimeShouldShow = calendarNow.timeInMillis
        storageManager.saveTimeAppRateShouldShows(nextTimeShouldShow)

        // Uses the default time zone and is for the log only; the stored value is epoch
        // milliseconds.
        val formattedDate = SimpleDateFormat("dd/MM/yyyy").format(Date(nextTimeShouldShow))
        logVerbose(message = "Next time show is $formattedDate.")
    }

    /**
     * createCalendar is responsible for calendar instance creation.
     * @return a Calendar object.
     */
    @VisibleForTesting
    fun createCalendar(): Calendar {
        // Open so tests can fix the current time.
        return Calendar.getInstance()
    }

    /**
     * to check if we should show the dialog.
     */
    override suspend fun isItTimeToShowAppRate(): Boolean {
        val nextTimeShouldShow = storageManager.getTimeAppRateShouldShows()
        val now = TimeHelper.now()

        // True only when the stored time is strictly earlier than now. For example, stored 1000
        // and now 1000 gives false, while now 1001 gives true.
        return !(nextTimeShouldShow >= now)
    }

    /**
     * Updates the dialog next show time using the failure interval.
     */
    override fun updateDialogNextTimeShowOnFailure() {
        // Fire-and-forget: the method returns before the new time is saved, so an immediate
        // isItTimeToShowAppRate may still read the old time.
        CoroutineScope(coroutineDispatcher).launch {
            val failureInterval = storageManager.getAppRateFailureInterval()
            updateNextTimeShouldShowAppRate(failureInterval)
        }
    }

    /**
     * Updates the dialog next show time using the success interval.
     */
    override fun updateDialogNextTimeShowOnSuccess() {
        CoroutineScope(coroutineDispatcher).launch {
            val successInterval = storageManager.getAppRateSuccessInterval()
            updateNextTimeShouldShowAppRate(successInterval)
        }
    }
}

/*
 * Gives the customer channel one storage interface built on two backends. StorageManager supplies
 * install, user and session ids, session counting, tunable limits and endpoint URLs;
 * CustomerDatabaseManager holds saved bug reports and their attachments. Most methods forward
 * straight to one of the two, adding only fixed preference keys and default values. The three
 * limit getters block the calling thread until the value is read; every other method is either a
 * suspend function or returns a Flow. Saved attachments start under a temporary numeric report id
 * and are relinked once the server returns the real report id.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

import com.ixvoza.lib.seclibng.common.interfaces.StorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerDatabaseManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.models.Attachment
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper

import com.ixvoza.lib.seclibng.utilities.NA
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

internal class CustomerStorageManagerImp(
    private val storageManager: StorageManager,
    private val customerDatabaseManager: CustomerDatabaseManager
) : CustomerStorageManager {

    override suspend fun getInstallId(): String {
        return storageManager.getInstallId()
    }

    override suspend fun getUserId(): String {
        return storageManager.getUserId()
    }

    /**
     * A missing session id is reported as NA rather than null, so callers always get a String.
     */
    override suspend fun getSessionId(): String {
        return storageManager.getSessionId() ?: NA
    }

    override suspend fun getBugReports(count: Int): List<BugReportWrapper> {
        return customerDatabaseManager.getBugReports(count)
    }

    override suspend fun deleteBugReport(bugReport: BugReportWrapper): Boolean {
        return customerDatabaseManager.deleteBugReport(bugReport)
    }

    override suspend fun deleteAllBugReports(): Boolean {
        return customerDatabaseManager.deleteAllBugReports()
    }

    override suspend fun saveBugReport(bugReport: BugReportWrapper): Boolean {
        return customerDatabaseManager.saveBugReport(bugReport)
    }

    override suspend fun saveReportAttachments(attachments: List<Attachment>): Boolean {
        return customerDatabaseManager.saveReportAttachments(attachments)
    }

    override suspend fun getReportAttachments(reportId: String): List<Attachment> {
        return customerDatabaseManager.getReportAttachments(reportId)
    }

    override suspend fun deleteReportAttachments(attachments: List<Attachment>) {
        return customerDatabaseManager.deleteReportAttachments(attachments)
    }

    override fun getMaximumAttachmentCount(): Int {
        // runBlocking holds the calling thread until the preference read finishes, so calling this
        // from the main thread stalls it for the length of the read. Defaults to 4 when nothing is
        // stored.
        return runBlocking {
            storageManager.getPreference(
                intPreferencesKey("KEY_MAX_ATTACHMENT_COUNT"),
                4
            )
        }
    }

    /**
     * Also blocking, with a default of 4; the unit of this size is not set here.
     */
    override fun getMaximumAttachmentSize(): Int {
        return runBlocking {
            storageManager.getPreference(
                intPreferencesKey("KEY_MAX_ATTACHMENT_SIZE"),
                4
            )
        }
    }

    /**
     * Blocking read with a default of 500.
     */
    override fun getMaximumDescriptionSize(): Int {
        return runBlocking {
            storageManager.getPreference(
                intPreferencesKey("KEY_MAX_DESCRIPTION_SIZE"),
                500
            )
        }
    }

    override fun getBugReportsCount(): Flow<Int> {
        return customerDatabaseManager.getBugReportsCount()
    }

    override suspend fun incrementSessionCount(): Boolean {
        return storageManager.incrementSessionCount()
    }

    override suspend fun disableSessionCount() {
        return storageManager.disableSessionsCount()
    }

    /**
     * Default of 3 when unset. The failure interval below uses its own key and defaults to 1.
     */
    override suspend fun getAppRateSuccessInterval(): Int {
        return storageManager.getPreference(
            intPreferencesKey("KEY_APP_RATE_SUCCESS_INTERVAL"),
            3
        )
    }

    override suspend fun getAppRateFailureInterval(): Int {
        return storageManager.getPreference(
            intPreferencesKey("KEY_APP_RATE_FAILURE_INTERVAL"),
            1
        )
    }

    /**
     * Reads the same long key that saveTimeAppRateShouldShows writes; 0 is returned until a
     * timestamp has been saved.
     */
    override suspend fun getTimeAppRateShouldShows(): Long {
        return storageManager.getPreference(
            longPreferencesKey("KEY_TIME_APP_RATE_SHOULD_SHOWS"),
            0
        )
    }

    override suspend fun saveTimeAppRateShouldShows(timestamp: Long) {
        storageManager.setPreference(longPreferencesKey("KEY_TIME_APP_RATE_SHOULD_SHOWS"), timestamp)
    }

    /**
     * Read from KEY_MAX_NUM_OF_SESSIONS, whose name differs from this method's; default 5.
     */
    override suspend fun getSessionNumberShouldShowAppRate(): Int {
        return storageManager.getPreference(
            intPreferencesKey("KEY_MAX_NUM_OF_SESSIONS"),
            5
        )
    }

    /**
     * URLs are looked up by endpoint name and may be null, so callers must check before calling
     * CustomerNetworkManager.
     */
    override suspend fun getSubmitBugReportUrl(): String? {
        return storageManager.getUrl("report-submission")
    }

    override suspend fun getSubmitAttachmentUrl(): String? {
        return storageManager.getUrl("report-attachment-submission")
    }

    override suspend fun getSubmitRateUrl(): String? {
        return storageManager.getUrl("rate-submission")
    }

    override fun getSessionsCount(): Flow<Int> {
        return storageManager.getSessionCountFlow()
    }

    override fun getAllAttachmentsHavesReportsIds(): Flow<List<String>> {
        return customerDatabaseManager.getAllAttachmentsHavesReportsIds()
    }

    /**
     * Moves attachments saved under a temporary numeric id onto the report id the server returned,
     * so getReportAttachments(reportId) can find them.
     */
    override suspend fun setAttachmentReportId(tempReportId: Long, reportId: String) {
        customerDatabaseManager.setAttachmentReportId(tempReportId, reportId)
    }

    /**
     * Returns false until setWelcomeMessageStatus has stored a value.
     */
    override suspend fun getWelcomeMessageStatus(): Boolean {
        return storageManager.getPreference(
            booleanPreferencesKey("KEY_WELCOME_MSG_STATUS"),
            false
        )
    }

    override suspend fun setWelcomeMessageStatus(status: Boolean) {
        storageManager.setPreference(booleanPreferencesKey("KEY_WELCOME_MSG_STATUS"), status)
    }
}

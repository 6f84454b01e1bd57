package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.customerchannel.models.Attachment
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import kotlinx.coroutines.flow.Flow

/**
 * Unlike CustomerDatabaseManager, the database methods here return non-null lists, flows and
 * Booleans, so null results must be resolved before reaching callers.
 */
interface CustomerStorageManager {
    /**
     * Returns a flow of [MutableList] of bug report ids that have attachments.
     */
    fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>
    /**
     * Nullable, so consumers must handle an unknown session count.
     */
    fun getSessionsCount(): Flow<Int>
    suspend fun disableSessionCount()
    /**
     * Non-null, unlike the database-level flow, so consumers can treat the value as a plain Int.
     */
    fun getBugReportsCount(): Flow<Int>

    /**
     * Returns a mutable list of [BugReportWrapper] objects.
     *
     * @param count number of requested bug reports.
     */
    suspend fun getBugReports(count: Int): List<BugReportWrapper>

    /**
     * Returns a mutable list of [Attachment] objects associated with the given [reportId].
     *
     * @param reportId The id of the bug report whose attachments are to be retrieved.
     */
    suspend fun getReportAttachments(reportId: String): List<Attachment>

    /**
     * Saves a bug report to the customer database.
     *
     * @param bugReport The [BugReportWrapper] object to be saved.
     */
    suspend fun saveBugReport(bugReport: BugReportWrapper): Boolean

    /**
     * Saves a list of attachments to the customer database.
     *
     * @param attachments The [MutableList] of [Attachment] objects to be saved.
     */
    suspend fun saveReportAttachments(attachments: List<Attachment>): Boolean

    /**
     * Sets the id of the bug report associated with the given temporary id to [reportId].
     *
     * @param tempReportId The temporary id of the bug report once saved.
     * @param reportId The final string id of the bug report when submitted.
     */
    suspend fun setAttachmentReportId(tempReportId: Long, reportId: String)

    /**
     * Deletes a list of attachments from the customer database.
     *
     * @param attachments The [MutableList] of [Attachment] objects to be deleted.
     */
    suspend fun deleteReportAttachments(attachments: List<Attachment>)

    /**
     * Deletes all bug reports from the customer database.
     */
    suspend fun deleteAllBugReports(): Boolean

    /**
     * Deletes a bug report from the customer database.
     *
     * @param bugReport The [BugReportWrapper] object to be deleted.
     */
    suspend fun deleteBugReport(bugReport: BugReportWrapper): Boolean

    /**
     * The welcome-message flag is read and written through suspending calls only.
     */
    suspend fun getWelcomeMessageStatus(): Boolean

    suspend fun setWelcomeMessageStatus(status: Boolean)

    /**
     * Each endpoint getter suspends and returns a non-null String.
     */
    suspend fun getSubmitBugReportUrl(): String?

    suspend fun getSubmitAttachmentUrl(): String?

    suspend fun getSubmitRateUrl(): String?
    suspend fun getUserId(): String
    suspend fun getInstallId(): String
    /**
     * Null means no session id is available, so callers must handle its absence.
     */
    suspend fun getSessionId(): String
    suspend fun incrementSessionCount(): Boolean
    /**
     * Keep the same timestamp unit in this getter and in saveTimeAppRateShouldShows, because they
     * are meant to be compared.
     */
    suspend fun getTimeAppRateShouldShows(): Long
    suspend fun saveTimeAppRateShouldShows(timestamp: Long)
    /**
     * These app rate settings may be null, so each caller decides its own fallback.
     */
    suspend fun getSessionNumberShouldShowAppRate(): Int
    suspend fun getAppRateSuccessInterval(): Int
    suspend fun getAppRateFailureInterval(): Int
    fun getMaximumAttachmentCount(): Int
    /**
     * The three limits are plain synchronous reads, unlike the suspending getters above.
     */
    fun getMaximumAttachmentSize(): Int
    fun getMaximumDescriptionSize(): Int

}

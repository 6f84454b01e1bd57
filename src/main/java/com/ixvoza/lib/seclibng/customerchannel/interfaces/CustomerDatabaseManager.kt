package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.customerchannel.models.Attachment
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import kotlinx.coroutines.flow.Flow

/**
 * Database-level counterpart of CustomerStorageManager. Most reads here may return null, and
 * saveBugReport returns Boolean?, so the caller must settle each null instead of passing it on.
 */
interface CustomerDatabaseManager {
    /**
     * Returns a flow of [MutableList] of bug report ids that have attachments.
     */
    fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>

    /**
     * Emits a new count each time stored bug reports change. The Int? type lets it emit null, so
     * consumers must handle a missing count as well as zero.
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
}

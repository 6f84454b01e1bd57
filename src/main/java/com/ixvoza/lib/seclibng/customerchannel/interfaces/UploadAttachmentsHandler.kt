package com.ixvoza.lib.seclibng.customerchannel.interfaces

/**
 * Takes the final string report id, not the temporary Long id used before submission.
 */
interface UploadAttachmentsHandler {
    /**
     * Uploads attachments for a bug report.
     *
     * @param reportId The ID of the bug report to which the attachments belong.
     */
    suspend fun uploadAttachmentsForBugReport(reportId: String)
}

/*
 * Uploads a bug report's stored attachments. It fetches the report's attachment records from the
 * storage manager and maps each one to a same-named file in the app's files directory. It then
 * passes those files, the stored submit URL and the report id to the network manager. The
 * attachment records are deleted only in the success callback, so a failed upload leaves them
 * stored. Failures are logged, while coroutine cancellation is rethrown.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerNetworkManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.UploadAttachmentsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import java.io.File
import java.util.concurrent.CancellationException

internal class UploadAttachmentsHandlerImp(
    private val logger: Logger,
    private val customerStorageManager: CustomerStorageManager,
    private val applicationDetailsHandler: ApplicationDetailsHandler,
    private val customerNetworkManager: CustomerNetworkManager
) : UploadAttachmentsHandler {

    private fun logVerbose(string: String) = logger.logVerbose(TAG, string)

    /**
     * Returns without sending anything if the report has no attachments or no submit URL is
     * stored.
     */
    override suspend fun uploadAttachmentsForBugReport(reportId: String) {
        try {
            val attachments = customerStorageManager.getReportAttachments(reportId)
            val files = mutableListOf<File>()
            attachments.forEach { attachment ->
                val attachmentFile = File(applicationDetailsHandler.applicationContext.filesDir, attachment.name)
                files.add(attachmentFile)
            }
            // Stops before reading the submit URL when there is nothing to upload.
            if (files.isEmpty()) return
            // A null URL skips the upload and the deletion.
            customerStorageManager.getSubmitAttachmentUrl()?.let {
                customerNetworkManager.submitBugReportAttachment(
                    it,
                    reportId,
                    files,
                    {
                        logVerbose("Error Sending Attachments $it")
                    },
                    {
                        // Deletes the same records fetched above, and only after the network
                        // manager reports success.
                        customerStorageManager.deleteReportAttachments(attachments)
                        logVerbose("Attachments sent successfully")
                    }
                )
            }
        } catch (e: CancellationException) {
            // Rethrows so that cancellation of the calling coroutine is not swallowed by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            // Storage and network failures are only logged, and the records stay in place.
            logVerbose("Error Sending Attachments ${e.localizedMessage}")
        }
    }

    companion object {
        private val TAG = BugReportManagerImp::class.java.name
    }
}

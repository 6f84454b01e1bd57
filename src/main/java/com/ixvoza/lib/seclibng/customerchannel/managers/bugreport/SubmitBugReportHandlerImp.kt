/*
 * Sends a stored bug report to the URL held in storage. On success, the server-returned ID
 * replaces the timestamp-based temporary ID on the report's attachments, and the report is then
 * deleted from local storage. If no URL is stored, or the request fails, nothing changes, so the
 * report stays stored.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerNetworkManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.SubmitBugReportHandler
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

class SubmitBugReportHandlerImp(
    private val logger: Logger,
    private val customerStorageManager: CustomerStorageManager,
    private val customerNetworkManager: CustomerNetworkManager
) : SubmitBugReportHandler {

    /**
     *  Function to submit bug report.
     *
     *  @param report bug report wrapper object
     */
    override suspend fun submitBugReport(report: BugReportWrapper) {
        val url = customerStorageManager.getSubmitBugReportUrl()
        // With no stored URL the call returns without any network request or log line.
        if (url != null) {
            // The success callback links the attachments before deleting the report, so their
            // temporary ID is swapped for the server ID while the report's timestamp is still at
            // hand. The empty error callback leaves both the report and its attachments untouched.
            customerNetworkManager.submitBugReport(
                url = url,
                bugReportWrapper = report,
                onError = {
                    // No operation
                },
                success = { id ->
                    logVerbose("Bug report id = $id")

                    // Update attachments with the returned report id
                    attachReportId(report.bugReport.timestamp, id)

                    // Remove Bug report from the database
                    customerStorageManager.deleteBugReport(report)
                }
            )
        }
    }

    /**
     * tempReportId is the report timestamp that the save handler used as the attachments'
     * recordTempId.
     */
    private suspend fun attachReportId(tempReportId: Long, id: String) {
        customerStorageManager.setAttachmentReportId(tempReportId, id)
    }

    private fun logVerbose(message: String) {
        logger.logVerbose(TAG, message)
    }

    companion object {
        /**
         * The tag is shared with the save handler, so both log under BugReportManagerImp's name.
         */
        private val TAG = BugReportManagerImp::class.java.name
    }

}

/*
 * Saves a user's bug report to local storage off the calling thread. The screenshots are written
 * to internal storage first. A report stamped with the current time is then combined with
 * application and device details into a wrapper, attachment records keyed by that timestamp are
 * stored, and the wrapper itself is saved last. The timestamp acts as the temporary link between
 * the report and its attachments. Storage results are only logged; the caller gets nothing back.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import android.graphics.Bitmap

import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.SaveAttachmentsHandler
import com.ixvoza.lib.seclibng.customerchannel.interfaces.SaveBugReportHandler
import com.ixvoza.lib.seclibng.customerchannel.models.Attachment
import com.ixvoza.lib.seclibng.customerchannel.models.BugReport
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import com.ixvoza.lib.seclibng.utilities.launchCoroutine
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper
import com.ixvoza.lib.seclibng.utilities.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.DeviceDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.IO so that bitmap and storage writes stay off the main
 * thread; a different dispatcher can be passed in.
 */
class SaveBugReportHandlerImp(
    private val logger: Logger,
    private val coreSdkVersion: String,
    private val storageManager: CustomerStorageManager,
    private val deviceDetailsHandler: DeviceDetailsHandler,
    private val applicationDetailsHandler: ApplicationDetailsHandler,
    private val saveAttachmentsHandler: SaveAttachmentsHandler,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : SaveBugReportHandler {

    /**
     * Function to save the Bug Report to Local Storage
     *
     * @param description of report
     * @param attachedImages screenshots of issue
     */
    override fun saveSubmitBugReport(description: String, attachedImages: MutableList<Bitmap>) {
        // All the work runs in the launched coroutine, so this method returns with no save status,
        // and any failure is seen only through the log lines below.
        launchCoroutine(dispatcher = coroutineDispatcher) {
            // Save images internally and return list of images' paths
            val attachmentsList = saveAttachmentsHandler.saveAttachmentsToInternalStorage(attachedImages)

            // Create Bug Report Object
            val bugReport = BugReport(description = description, timestamp = TimeHelper.now())

            // The IDs are read on every save, so each report carries the install, session and user
            // values current at the moment of the shake or submission.
            val installId = storageManager.getInstallId()
            val sessionId = storageManager.getSessionId()
            val userId = storageManager.getUserId()

            // Create ApplicationDetails object
            val applicationDetails = applicationDetailsHandler.createApplicationDetails(
                installId = installId,
                sessionId = sessionId,
                userId = userId,
                sdkVersion = "1.5.5",
                coreVersion = coreSdkVersion
            )

            // Create DeviceDetails object
            val deviceDetails = deviceDetailsHandler.createDeviceDetails(applicationDetails.orientation)

            // Create BugReportWrapper object for report submission API
            val bugReportWrapper = BugReportWrapper(bugReport, applicationDetails, deviceDetails)

            // Save attachments which holds the timestamp as its report ID
            saveReportAttachments(bugReport.timestamp, attachmentsList)

            // Save Bug Report
            val isSaveSuccessful = storageManager.saveBugReport(bugReportWrapper)
            // A failed save is only logged, and the attachments saved just above stay stored
            // either way.
            logVerbose("Bug Report save status : $isSaveSuccessful")
        }
    }

    /**
     * Builds one Attachment per saved image name and stores them in a single call. Both IDs come
     * from the report timestamp: a timestamp of 42 gives recordTempId 42 and reportId "42". An
     * empty list still results in one save call, with no records.
     */
    private suspend fun saveReportAttachments(tempReportId: Long, attachmentsIds: List<String>) {
        // The capacity is set to the number of names, so adding them never resizes the list.
        val attachments = ArrayList<Attachment>(attachmentsIds.size)
        attachmentsIds.forEach { attachmentId ->
            attachments.add(Attachment(
                recordTempId = tempReportId,
                name = attachmentId,
                reportId = tempReportId.toString()
            ))
        }

        val isSaveSuccessful = storageManager.saveReportAttachments(attachments)
        logVerbose("Report attachments save status : $isSaveSuccessful")
    }

    private fun logVerbose(message: String) {
        logger.logVerbose(TAG, message)
    }

    companion object {
        /**
         * The tag is taken from BugReportManagerImp, not from this class, so these log lines
         * appear under that manager's name.
         */
        private val TAG = BugReportManagerImp::class.java.name
    }
}

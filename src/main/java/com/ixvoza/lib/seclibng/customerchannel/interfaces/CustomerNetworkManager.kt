package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.customerchannel.models.AppRateRequest
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import java.io.File

/**
 * Calls return before the request completes and report the outcome only through callbacks. success
 * is a suspend lambda, so it can call suspending functions directly. onError is a plain function,
 * so suspending work after a failure needs its own coroutine.
 */
interface CustomerNetworkManager {
    /**
     * Submits a bug report to the customer's bug tracking system.
     *
     * @param url The URL of the bug tracking system API.
     * @param bugReportWrapper The [BugReportWrapper] object to be submitted.
     * @param onError A callback function to handle any errors that occur during submission.
     * @param success A callback function that will be called upon successful submission, providing the ID of the created bug.
     */
    fun submitBugReport(
        url: String,
        bugReportWrapper: BugReportWrapper,
        onError: (Throwable) -> Unit,
        success: suspend (String) -> Unit
    )

    /**
     * Submits attachments to a bug report in the customer's bug tracking system.
     *
     * @param url The URL of the bug tracking system API.
     * @param reportId The ID of the bug report to which the attachments should be added.
     * @param uris The [File]s to be attached.
     * @param onError A callback function to handle any errors that occur during submission.
     * @param success A callback function that will be called upon successful submission.
     */
    fun submitBugReportAttachment(
        url: String,
        reportId: String,
        uris: List<File>,
        onError: (Throwable) -> Unit,
        success: suspend (Unit) -> Unit
    )

    /**
     * Submits a rating for the app to the customer's rating system.
     *
     * @param url The URL of the rating system API.
     * @param appRateRequest The [AppRateRequest] to be submitted.
     * @param onError A callback function to handle any errors that occur during submission.
     * @param success A callback function that will be called upon successful submission.
     */
    fun submitRate(
        url: String,
        appRateRequest: AppRateRequest,
        onError: (Throwable) -> Unit,
        success: suspend (Unit) -> Unit
    )
}

/*
 * Sends bug reports, bug report attachments and app ratings to caller-supplied URLs through one
 * service object, which is created from the shared NetworkManager when the class is built. Each
 * method wraps its service call in a small api object and passes that object, together with the
 * caller's onError and success callbacks, to NetworkManager.performNetworkCall. That call decides
 * when the request runs and which callback receives the outcome. Attachments are sent separately
 * from the report: the caller first submits the report, gets back its reportId, and then passes
 * that id to the attachment upload.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers

import androidx.annotation.VisibleForTesting

import com.ixvoza.lib.seclibng.common.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerNetworkManager
import com.ixvoza.lib.seclibng.customerchannel.models.AppRateRequest
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import com.ixvoza.lib.seclibng.customerchannel.network.CustomerApiServices
import com.ixvoza.lib.seclibng.customerchannel.network.SubmitBugReportApi
import com.ixvoza.lib.seclibng.customerchannel.network.SubmitBugReportAttachmentApi
import com.ixvoza.lib.seclibng.customerchannel.network.SubmitRateApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

internal class CustomerNetworkManagerImp(private val networkManager: NetworkManager) : CustomerNetworkManager {

    /**
     * Created once, when the manager is constructed, so every submit call on this instance reuses
     * the same service object.
     */
    @VisibleForTesting
    val customerApiServices: CustomerApiServices = networkManager.createApiService(CustomerApiServices::class.java)

    override fun submitBugReport(
        url: String,
        bugReportWrapper: BugReportWrapper,
        onError: (errorWrapper: Throwable) -> Unit,
        success: suspend (reportId: String) -> Unit
    ) {
        // The service call is only wrapped here, not made; it runs when performNetworkCall invokes
        // the api, and only reportId from the response reaches success.
        val submitBugReportApi = SubmitBugReportApi {
            customerApiServices.submitBugReport(
                url = url,
                bugReportWrapper = bugReportWrapper
            ).reportId
        }
        networkManager.performNetworkCall(
            api = submitBugReportApi,
            error = onError,
            success = success
        )
    }

    override fun submitBugReportAttachment(
        url: String,
        reportId: String,
        uris: List<File>,
        onError: (errorWrapper: Throwable) -> Unit,
        success: suspend (Unit) -> Unit
    ) {
        // An empty list throws straight to the caller, before any request is built, instead of
        // going through onError.
        if (uris.isEmpty()) {
            throw IllegalStateException("Files cannot be empty.")
        }

        // Each file becomes its own form-data part named "files" and titled with the file name,
        // always labelled image/jpeg whatever its real type; for example, a.png and b.jpg give two
        // parts, both called "files".
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)

        uris.forEach { attachmentPath ->
            val bodyFile = attachmentPath.asRequestBody("image/jpeg".toMediaTypeOrNull())
            multipartBody.addFormDataPart(
                "files",
                attachmentPath.name,
                bodyFile
            )
        }

        // The body is built and the id is filled in only when the api runs; for example,
        // ".../reports/{id}/files" with reportId "42" becomes ".../reports/42/files".
        val submitBugReportAttachmentApi = SubmitBugReportAttachmentApi {
            // The attachment URL carries an {id} placeholder for the report id
            customerApiServices.submitBugReportAttachment(
                url = url.replace("{id}", reportId),
                attachments = multipartBody.build()
            )
        }
        networkManager.performNetworkCall(
            api = submitBugReportAttachmentApi,
            error = onError,
            success = success
        )
    }

    override fun submitRate(
        url: String,
        appRateRequest: AppRateRequest,
        onError: (errorWrapper: Throwable) -> Unit,
        success: suspend (Unit) -> Unit
    ) {
        // The service result is passed on to success unchanged.
        val submitRateApi = SubmitRateApi {
            customerApiServices.submitRate(
                url = url,
                appRateRequest = appRateRequest
            )
        }
        networkManager.performNetworkCall(
            api = submitRateApi,
            error = onError,
            success = success
        )
    }
}

/*
 * Declares Retrofit POST endpoints for app ratings, bug reports and their attachments. Each call
 * takes the full target address through @Url, so the annotations carry no path.
 */
package com.ixvoza.lib.seclibng.customerchannel.network

import com.ixvoza.lib.seclibng.customerchannel.models.AppRateRequest
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportResponse
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface CustomerApiServices {
    @POST
    suspend fun submitRate(
        @Url url: String,
        @Body appRateRequest: AppRateRequest
    )

    /**
     * This is the only call here that returns a body, which Retrofit turns into a
     * BugReportResponse.
     */
    @POST
    suspend fun submitBugReport(
        @Url url: String,
        @Body bugReportWrapper: BugReportWrapper
    ): BugReportResponse

    /**
     * Sends the attachments as a prebuilt RequestBody, so the caller sets its content type.
     */
    @POST
    suspend fun submitBugReportAttachment(
        @Url url: String,
        @Body attachments: RequestBody
    )
}

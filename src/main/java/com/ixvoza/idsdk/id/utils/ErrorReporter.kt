/*
 * Sends SDK errors to the backend asynchronously through a Retrofit report endpoint, logging the
 * outcome with the context's Printer. reportError builds an SdkError, wraps it in a
 * DataRequestBody, and sends it with the stored SDK ID and a fallback auth header.
 */
package com.ixvoza.idsdk.id.utils

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.reqbody.SdkError
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.utils.Printer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ErrorReporter {
    private fun buildSdkError(
        errorCode: Int,
        errorMessage: String,
        errorDetail: String,
        flow: String,
    ): SdkError {
        // Code and timestamp are sent as strings, so code 401 becomes "401"; the timestamp is
        // epoch milliseconds taken when the error is built.
        return SdkError(
            flow,
            "" + errorCode,
            errorMessage,
            errorDetail,
            "" + System.currentTimeMillis(),
            "Android",
            "Android " + Build.VERSION.RELEASE
        )
    }

    /**
     * Returns before the request completes; a null Retrofit client or missing preferences throws
     * on the caller's thread.
     */
    fun reportError(
        context: Context,
        errorCode: Int,
        errorMessage: String,
        errorDetail: String,
        flow: String,
    ) {
        val printer = Printer.getInstance(context)
        val gson = Gson()
        printer.info("calling reportError api")
        val client = RetrofitAppClient.getRetrofitClient(context)
        val apiService = client!!.create(IApiService::class.java)
        val prefs = AppSharedPreference.getInstance(context)
        val sdkError = buildSdkError(errorCode, errorMessage, errorDetail, flow)
        val bodyObject = DataRequestBody()
        bodyObject.setData(Utility.generateReportErrorBody(context, sdkError))
        val authHeader = Utility.generateAuthHeaderFallback(context)
        val call = apiService.sendReport(prefs!!.getSdkId(), authHeader, bodyObject)
        // Retrofit runs these callbacks later; the call is fire-and-forget, with no retry and no
        // result passed back.
        call.enqueue(object : Callback<Void?> {
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                printer.error("ReportError onFailure: " + t.message)
            }

            // Any HTTP status, including error codes, lands here, and the response is only logged;
            // only transport failures reach onFailure.
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                printer.debug("************** ReportError api call ***************** ")
                printer.debug("ReportError url:" + response.raw().request.url)
                printer.debug(
                    "ReportError Request Body: " + Utility.requestBodyToString(
                        response.raw().request.body
                    )
                )
                printer.debug("ReportError Response: $response")
                printer.debug("ReportError Response Code: " + response.code())
                if (response.body() != null) {
                    printer.debug("ReportError response body: " + gson.toJson(response.body()))
                }
            }
        })
    }
}

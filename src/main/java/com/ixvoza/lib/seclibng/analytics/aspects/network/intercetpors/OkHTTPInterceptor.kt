/*
 * Same tracking as the OkHttp3 interceptor, written against the com.squareup.okhttp API. Requests
 * that pass the base class's image check have their date, method, URL and headers captured before
 * the call proceeds. Afterwards the timing, protocol, code, message and response content type are
 * stored, and the event is logged in finally. Exceptions from the chain are recorded on the event
 * and rethrown, while other requests go straight to chain.proceed.
 */
package com.ixvoza.lib.seclibng.analytics.aspects.network.intercetpors

import android.os.SystemClock
import com.squareup.okhttp.Interceptor
import com.squareup.okhttp.Response
import com.ixvoza.lib.seclibng.analytics.managers.AspectUseCaseImp
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import java.io.IOException

internal class OkHTTPInterceptor : BaseInterceptor() , Interceptor{

    override val tag: String = "OkHTTPInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val contentTypes = chain.request().header("Content-Type")
        val url = chain.request().urlString()

        if(isNotDownloadingAnImage(contentTypes, url)){
            var request = chain.request()

            val eventDescription = NetworkEventDescription(
                    requestDate = DateHelper.dateString,
                    httpType = request.method(),
                    url = request.url().toString(),
                    requestHeaders = request.headers().toMultimap()
                            .mapValues {
                                // Sensitive headers become "<redacted>". As on the OkHttp3 path,
                                // a null value becomes "NA".
                                headerValueForEvent(it.key, request.headers().get(it.key)) ?: "NA"
                            }.toMutableMap())

            var okhttpResponse: Response
            val start = SystemClock.elapsedRealtime()
            try {
                okhttpResponse = chain.proceed(request)
                // Elapsed wall time is the default. It is replaced only when both the
                // OkHttp-Sent-Millis and OkHttp-Received-Millis response headers are present.
                var took = SystemClock.elapsedRealtime() - start
                try {
                    took =
                    okhttpResponse.headers()?.let { response ->
                        if(response.toMultimap().containsKey("OkHttp-Sent-Millis") &&
                                response.toMultimap().containsKey("OkHttp-Received-Millis")){

                            // With a sent value of 1000 and a received value of 1250, the result
                            // is 250 ms.
                            val serverReceivedRequestMillis = response.get("OkHttp-Received-Millis").toLong()
                            val sentRequestMillis = response.get("OkHttp-Sent-Millis").toLong()
                            serverReceivedRequestMillis - sentRequestMillis
                        } else {
                            took
                        }
                    }?: took
                } catch(e: Exception){
                    // If a header fails to parse as a Long, the problem is logged and took keeps
                    // the elapsed wall time, so timing never fails the outer call.
                    AspectUseCaseImp.logException(tag, "Exception in header response:$e")
                }

                eventDescription.tookMs = took

                eventDescription.protocol = okhttpResponse.protocol().toString()
                eventDescription.responseCode = okhttpResponse.code()
                eventDescription.responseMessage = okhttpResponse.message()
                okhttpResponse.body()?.contentType()?.let {
                    eventDescription.responseContentType = it.toString()
                }

            }catch(e: Exception){
                // The event keeps the error text and the wall time up to the failure, and the
                // exception is rethrown after being logged.
                eventDescription.error = e.toString()
                eventDescription.tookMs = SystemClock.elapsedRealtime() - start
                AspectUseCaseImp.logException(tag, e.toString())
                throw e
            } finally {
                logNetworkEvent(eventDescription)
            }

            return okhttpResponse
        }else {

            return chain.proceed(chain.request())
        }

    }

    /**
     * Matches header names case-insensitively against the credential and cookie headers and masks
     * them. All other values, null included, pass through unchanged.
     */
    private fun headerValueForEvent(name: String, value: String?): String? =
            if (listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
                            .any { it.equals(name, ignoreCase = true) }) "<redacted>" else value
}

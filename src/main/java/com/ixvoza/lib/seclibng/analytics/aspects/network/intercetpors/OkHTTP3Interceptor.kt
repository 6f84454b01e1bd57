/*
 * OkHttp3 interceptor that times each tracked call and reports it as a network event. When the
 * base class's check passes, intercept records the request's date, method, URL and headers, then
 * proceeds down the chain. It fills in timing and response details and logs the event through
 * logNetworkEvent whether the call succeeded or threw. Requests that fail the check are passed on
 * untouched.
 */
package com.ixvoza.lib.seclibng.analytics.aspects.network.intercetpors

import android.os.SystemClock
import com.ixvoza.lib.seclibng.analytics.managers.AspectUseCaseImp
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import java.io.IOException
import okhttp3.Interceptor

internal class OkHTTP3Interceptor : BaseInterceptor(), Interceptor {

    override val tag: String = "NetworkInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val contentTypes = chain.request().header("Content-Type")
        val url = chain.request().url.toString()

        if(isNotDownloadingAnImage(contentTypes, url)){
            var request = chain.request()

            // Keeps one entry per header name. Sensitive headers are replaced by "<redacted>", and
            // a null value becomes "NA".
            val headers = request.headers.names().associateBy({it}, {headerValueForEvent(it, request.headers[it]) ?: "NA"})

            val eventDescription = NetworkEventDescription(
                    requestDate = DateHelper.dateString,
                    requestHeaders = headers.toMutableMap(),
                    httpType = request.method,
                    url = request.url.toString())

            var okhttpResponse: okhttp3.Response
            val start = SystemClock.elapsedRealtime()
            try {
                okhttpResponse = chain.proceed(request)
                // Prefers OkHttp's own send and receive timestamps, so sent 1000 and received 1250
                // gives 250 ms. If either timestamp is 0, the time measured around proceed is used
                // instead.
                eventDescription.tookMs =
                        if(okhttpResponse.receivedResponseAtMillis != 0L && okhttpResponse.sentRequestAtMillis != 0L){
                            okhttpResponse.receivedResponseAtMillis - okhttpResponse.sentRequestAtMillis
                        } else {
                            SystemClock.elapsedRealtime() - start
                        }
                okhttpResponse.body?.contentType()?.let {
                    eventDescription.responseContentType = it.toString()
                }

                eventDescription.protocol = okhttpResponse.protocol.toString()
                eventDescription.responseCode = okhttpResponse.code
                eventDescription.responseMessage = okhttpResponse.message
            }catch(e: Exception){
                eventDescription.error = e.toString()
                eventDescription.tookMs = SystemClock.elapsedRealtime() - start
                AspectUseCaseImp.logException(tag, e.toString())
                throw e
            } finally {
                logNetworkEvent(eventDescription)
            }

            return okhttpResponse
        }

        return chain.proceed(chain.request())
    }

    private fun headerValueForEvent(name: String, value: String?): String? =
            if (listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
                            .any { it.equals(name, ignoreCase = true) }) "<redacted>" else value
}

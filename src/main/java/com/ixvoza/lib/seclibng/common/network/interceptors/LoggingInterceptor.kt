/*
 * Logs each request's method, URL, headers and body at verbose level under the RQST tag, then
 * passes the request on unchanged; the response is not logged.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.common.network.interceptors

import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class LoggingInterceptor(val logger: Logger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val requestMethod = "Request Method: ${request.method}"
        logger.logVerbose("RQST", requestMethod)
        val requestUrl = "Request Url: ${request.url}"
        logger.logVerbose("RQST", requestUrl)

        // The headers are turned into a map and serialized to JSON with a moshi adapter, so they
        // fit on a single log line.
        val requestHeaders = "Request Headers: ${
            moshi(null).adapter<Map<String, String>>().toJson(request.headers.toMap())
        }"
        logger.logVerbose("RQST", requestHeaders)
        if (request.body != null) {
            // format writes the body into a buffer so it can be read as text.
            val requestBody = "Request Body: ${format(request.body)}"
            logger.logVerbose("RQST", requestBody)
        }
        return chain.proceed(chain.request())
    }
}

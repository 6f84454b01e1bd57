/*
 * Logs each request's URL, connection and headers, forwards the request unchanged, then logs the
 * response URL, elapsed time and headers; bodies are not logged.
 */
package com.ixvoza.idsdk.id.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val t1 = System.nanoTime()
        Log.d(
            "IDSdk: ",
            String.format(
                "Sending request %s on %s%n%s", request.url,
                chain.connection(), request.headers
            )
        )
        val response = chain.proceed(request)
        // The nanosecond difference divided by 1e6 gives milliseconds, so 12,345,678 ns logs as
        // 12.3ms.
        val t2 = System.nanoTime()
        Log.d(
            "IDSdk :",
            String.format(
                "Received response for %s in %.1fms%n%s",
                response.request.url, (t2 - t1) / 1e6, response.headers
            )
        )
        return response
    }
}

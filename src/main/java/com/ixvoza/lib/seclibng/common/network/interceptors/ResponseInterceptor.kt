/*
 * Rewrites any 204 No Content response to status 200, keeping its headers and body, and returns
 * other responses as they are.
 */
package com.ixvoza.lib.seclibng.common.network.interceptors

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response

internal class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        return if (response.code == HttpURLConnection.HTTP_NO_CONTENT)
            response.newBuilder().code(HttpURLConnection.HTTP_OK).build()
        else
            response
    }
}

/*
 * Adds a trace-source header of the form "android:" plus the given id, and a JSON Content-Type, to
 * every request before passing it on.
 */
package com.ixvoza.lib.seclibng.common.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(private val vfTraceId: String) : Interceptor {

    companion object {
        private const val X_VF_TRACE_SOURCE = "x-vf-trace-source"
        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val CONTENT_TYPE_VALUE = "application/json"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // addHeader appends, so a header the request already carries is kept alongside the new
        // one.
        requestBuilder.addHeader(X_VF_TRACE_SOURCE, "android:$vfTraceId")
        requestBuilder.addHeader(CONTENT_TYPE_KEY, CONTENT_TYPE_VALUE)
        return chain.proceed(requestBuilder.build())
    }
}

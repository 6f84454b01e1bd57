package com.ixvoza.lib.seclibng.common.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

internal class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        // 204 No Content is passed on as 200; the rest of the response is unchanged.
        return if (response.code == 204)
            response.newBuilder().code(200).build()
        else
            response
    }
}

/*
 * Builds the Retrofit instance for the library's network calls: an OkHttp client with header,
 * logging, response and gzip interceptors, a caller-given base URL, and Moshi conversion that
 * includes HomeDocAdapter. buildRetrofit is the only public entry and creates a new client on each
 * call.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.common.network

import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.common.network.interceptors.GzipRequestInterceptor
import com.ixvoza.lib.seclibng.common.network.interceptors.HeaderInterceptor
import com.ixvoza.lib.seclibng.common.network.interceptors.LoggingInterceptor
import com.ixvoza.lib.seclibng.common.network.interceptors.ResponseInterceptor
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RetrofitBuilder {
    /**
     * Application interceptors see requests in the order added, so the header carrying vfTraceId
     * is set before logging sees the request, and gzip runs last.
     */
    private fun createOkHttpClient(vfTraceId: String, logger: Logger): OkHttpClient {
        return OkHttpClient()
            .newBuilder()
            .addInterceptor(HeaderInterceptor(vfTraceId))
            .addInterceptor(LoggingInterceptor(logger))
            .addInterceptor(ResponseInterceptor())
            .addInterceptor(GzipRequestInterceptor())
            .build()
    }

    private fun createRetrofit(environmentUrl: String, vfTraceId: String, logger: Logger): Retrofit {
        val client = createOkHttpClient(vfTraceId, logger)
        return Retrofit
            .Builder()
            .baseUrl(environmentUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi(
                adapter = HomeDocAdapter()
            )))
            .build()
    }

    fun buildRetrofit(environmentUrl: String, vfTraceId: String, logger: Logger): Retrofit =
        createRetrofit(environmentUrl, vfTraceId, logger)
}

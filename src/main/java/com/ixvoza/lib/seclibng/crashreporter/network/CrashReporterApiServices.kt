/*
 * Retrofit POSTs a CrashModel body to a URL passed on each call; the Response carries only the
 * status, with no parsed body.
 */
package com.ixvoza.lib.seclibng.crashreporter.network

import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface CrashReporterApiServices {

    @POST
    suspend fun submitCrash(@Url url: String,@Body crashModel: CrashModel): Response<Void>
}

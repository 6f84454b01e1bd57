package com.ixvoza.lib.seclibng.core.network

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The core calls: the home document (the server's links, read by HomeDocAdapter) and the settings
 * at the link the home document gives.
 */
internal interface CoreApiServices {
    @GET("homedoc")
    suspend fun homeDocApi(): List<Pair<String, String>>

    @GET
    suspend fun getSettings(@Url url: String): Map<String, Any>
}

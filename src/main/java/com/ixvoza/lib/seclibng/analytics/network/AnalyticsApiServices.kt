package com.ixvoza.lib.seclibng.analytics.network

import com.ixvoza.lib.seclibng.analytics.models.Event
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The analytics call: a batch of events to the submit link of the home document, with the trace
 * headers.
 */
interface AnalyticsApiServices {
    @POST
    suspend fun logEvents(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body events: List<Event>
    )
}

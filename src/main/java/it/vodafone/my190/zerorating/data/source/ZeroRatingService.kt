/*
 * Retrofit interface that sends a GET to a full URL built by the caller. It adds an isAnonymous
 * header and returns an ApiResponse with no success body.
 */
package it.vodafone.my190.zerorating.data.source

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ZeroRatingService {
    @GET
    @Headers("isAnonymous: true")
    suspend fun fetch(@Url url: String): ApiResponse<Unit, ApiErrorBody>
}

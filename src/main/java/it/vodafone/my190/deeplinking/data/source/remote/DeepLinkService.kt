/*
 * Declares the Retrofit endpoints for deep-link anchor statistics and action tracking; both
 * suspend and return an ApiResponse holding either a BaseResponseObject or an ApiErrorBody.
 */
package it.vodafone.my190.deeplinking.data.source.remote

import it.vodafone.my190.deeplinking.data.source.remote.model.DeepLinkStatsApiRequest
import it.vodafone.my190.model.net.BaseResponseObject
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DeepLinkService {
    @POST("api/v3/anchors/stats")
    suspend fun postAnchorStats(
        @Body deepLinkStatsRequest: DeepLinkStatsApiRequest,
    ): ApiResponse<BaseResponseObject, ApiErrorBody>

    /**
     * The anchor string fills the actionId path segment, so the Kotlin parameter name and the path
     * name differ; Retrofit URL-encodes it by default.
     */
    @GET("api/v3/tracking/action/{actionId}")
    suspend fun trackAction(
        @Path("actionId") anchor: String
    ): ApiResponse<BaseResponseObject, ApiErrorBody>
}

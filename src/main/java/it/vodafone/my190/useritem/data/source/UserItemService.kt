/*
 * Retrofit interface for the SIM-details endpoint: a suspending GET that sends the MSISDN as the
 * "sim" query parameter. Its result type holds either the parsed body or an ApiErrorBody.
 */
package it.vodafone.my190.useritem.data.source

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.useritem.data.model.dto.SimDetailsResponseApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface UserItemService {
    @GET("items/v1/retrieveSimDetails")
    suspend fun retrieveSimDetails(
        @Query("sim") msisdn: String,
    ): ApiResponse<SimDetailsResponseApiModel, ApiErrorBody>
}

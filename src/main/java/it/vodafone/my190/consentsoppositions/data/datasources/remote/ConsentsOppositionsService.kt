/*
 * Retrofit endpoints for the privacy agreements API: a POST that sends updated agreements as the
 * request body, and a GET that reads agreements for a contact and a set of items.
 */
package it.vodafone.my190.consentsoppositions.data.datasources.remote

import it.vodafone.my190.consentsoppositions.data.models.RetrieveAgreementsResponseApiModel
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementsApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsentsOppositionsService {
    @POST("privacy/v1/updateAgreements")
    suspend fun updateAgreements(
        @Body requestBody: UpdateAgreementsApiModel
    ): ApiResponse<UpdateAgreementsApiModel, ApiErrorBody>?

    @GET("privacy/v1/retrieveAgreements")
    suspend fun retrieveAgreements(
        @Query("contactId") contactId: String,
        @Query("items") vararg items: String
    ): ApiResponse<RetrieveAgreementsResponseApiModel, ApiErrorBody>?
}

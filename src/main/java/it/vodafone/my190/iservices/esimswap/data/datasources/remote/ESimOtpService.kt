/*
 * Declares the Retrofit endpoints of a two-step challenge exchange: a GET fetches a challenge for
 * a SIM and a POST submits a validation body. Each returns an ApiResponse holding either the
 * challenge model or an ApiErrorBody.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.remote

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimChallengeResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimValidateChallengeRequestApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ESimOtpService {
    @GET(value = "esim/v1/retrieveChallenge")
    suspend fun retrieveChallenge(@Query("sim") sim: String?): ApiResponse<ESimChallengeResponseApiModel, ApiErrorBody>

    @POST(value = "esim/v1/validateChallenge")
    suspend fun validateChallenge(@Body body: ESimValidateChallengeRequestApiModel): ApiResponse<ESimChallengeResponseApiModel, ApiErrorBody>
}

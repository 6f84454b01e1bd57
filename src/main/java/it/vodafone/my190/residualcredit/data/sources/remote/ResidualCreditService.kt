/*
 * Declares the Retrofit endpoints that fetch a SIM's residual credit. Both send the device user
 * agent and the client id as headers, and both return an ApiResponse typed with their success
 * model and ApiErrorBody.
 */
package it.vodafone.my190.residualcredit.data.sources.remote

import it.vodafone.my190.model.net.sim.SimBalanceResponse
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.residualcredit.data.sources.remote.model.ResidualCreditApiModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ResidualCreditService {
    /**
     * The number travels as the sim query parameter rather than in the path.
     */
    @GET("costs/v1/retrieveResidualCredit")
    suspend fun fetchResidualCredit(
        @Query("sim") msisdn: String,
        @Header("X-Device-UserAgent") userAgent: String,
        @Header("clientId") clientId: String
    ): ApiResponse<ResidualCreditApiModel, ApiErrorBody>

    /**
     * This older endpoint puts the number in the URL path and returns a SimBalanceResponse. Any
     * caller gets a deprecation warning.
     */
    @Deprecated(message = "legacy endpoints pending migration")
    @GET("api/v3/sim/{msisdn}/balance/box")
    suspend fun getLegacySimBalance(
        @Path("msisdn") msisdn: String,
        @Header("X-Device-UserAgent") userAgent: String,
        @Header("clientId") clientId: String,
    ): ApiResponse<SimBalanceResponse, ApiErrorBody>
}

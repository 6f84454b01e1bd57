/*
 * Turns the OTP challenge endpoints of ESimOtpService into cold single-value flows. openChallenge
 * requests a challenge, and validateOtp sends an OTP for a given challenge id. Each collection
 * repeats the network call.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.remote

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimChallengeResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimValidateChallengeRequestApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ESimOtpRemoteDataSource(
    private val service: ESimOtpService
) {
    /**
     * The nullable resourceId is passed through as the sim argument without a check.
     */
    fun openChallenge(resourceId: String?): Flow<ApiResponse<ESimChallengeResponseApiModel, ApiErrorBody>> = flow {
        emit(service.retrieveChallenge(sim = resourceId))
    }

    /**
     * The OTP travels as the otp field alongside the challenge id. Both calls here return the
     * same challenge model.
     */
    fun validateOtp(challengeId: String, otp: String): Flow<ApiResponse<ESimChallengeResponseApiModel, ApiErrorBody>> = flow {
        // The body is built inside the flow, so each collection sends a fresh request.
        val requestBody = ESimValidateChallengeRequestApiModel(
            challengeId = challengeId,
            otp = otp
        )
        emit(service.validateChallenge(body = requestBody))

    }
}

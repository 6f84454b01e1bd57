/*
 * Wraps the remote eSIM OTP calls as domain flows. retrieveChallenge opens a challenge for a SIM,
 * and validateOtp then checks an OTP against that challenge's id. Each method maps every
 * ApiResponse the data source emits into a model, and runs the upstream work on the injected
 * dispatcher.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimChallengeResponseApiModel
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOtpRemoteDataSource
import it.vodafone.my190.iservices.esimswap.data.models.ESimChallenge
import it.vodafone.my190.iservices.esimswap.data.models.ESimOtpValidation
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ESimOtpRepository(
    private val remoteDataSource: ESimOtpRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
){
    fun retrieveChallenge(
        sim: String?,
    ): Flow<ESimChallenge> {
        // Each emission is mapped one-to-one. A Success body must be an
        // ESimChallengeResponseApiModel, or the cast throws, and nothing here catches that
        // exception before it reaches the collector.
        return remoteDataSource.openChallenge(sim).map { response ->
            when (response) {
                is ApiResponse.Success -> {
                    ESimChallenge.fromApiModel(response.body as ESimChallengeResponseApiModel)
                }
                is ApiResponse.Error -> {
                    ESimChallenge.Invalid(
                        code = response.errorBody.errorCode,
                        message = response.errorBody.message

                    )
                }
                else -> {
                    // Any ApiResponse that is neither Success nor Error gives an Invalid with
                    // default fields.
                    ESimChallenge.Invalid()
                }
            }
        }.flowOn(ioDispatcher)
    }

    fun validateOtp(
        challengeId: String,
        otp: String,
    ): Flow<ESimOtpValidation> {
        return remoteDataSource.validateOtp(challengeId, otp).map { response ->
            when (response) {
                is ApiResponse.Success -> {
                    ESimOtpValidation.fromChallengeResponse(response.body as ESimChallengeResponseApiModel)
                }
                is ApiResponse.Error -> {
                    ESimOtpValidation.fromErrorCode(response.errorBody.errorCode, errorMessage = response.errorBody.message)
                }
                else -> {
                    ESimOtpValidation.fromErrorCode("no-valid-response")
                }
            }
        }.catch {
            emit(ESimOtpValidation.fromErrorCode("no-valid-response"))
        }.flowOn(ioDispatcher)
    }
}

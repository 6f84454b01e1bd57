/*
 * Exposes the multi-factor authentication endpoints as Kotlin flows, one function per remote call.
 * Each function wraps a single suspending MFAService call in a cold flow builder, so nothing is
 * sent until a collector subscribes. Each collection sends the request again and emits exactly one
 * ApiResponse. Only the user-info lookup can switch to the second service instance; every other
 * call goes through the default one.
 */
package it.vodafone.my190.multifactorauth.data.remote.api

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
import it.vodafone.my190.model.net.isCode5002
import it.vodafone.my190.multifactorauth.data.remote.model.MFARecommendedSimNumbersApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.MFAUserInfoResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.challenge.MFAChallengeRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.challenge.MFAChallengeResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.enrollment.MFAEnrollmentRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.enrollment.MFAEnrollmentResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.factor.MFAFactorRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.factor.MFAFactorResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.mainfactor.MFAMainFactorRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.mainfactor.MFAMainFactorResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.validate.MFAValidateRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.validate.MFAValidateResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.validate.ValidateMFAChallengeAndLoginRequestApiModel
import it.vodafone.my190.multifactorauth.data.repository.model.RecommendedSimNumbersParams
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both constructor arguments are MFAService, so swapping them at the call site still compiles but
 * changes routing; widgetService is reached only through selectService, which getMFAUserInfo alone
 * calls.
 */
@StabilityInferred(parameters = 0)
class MFARemoteDataSource(
    private val service: MFAService,
    private val widgetService: MFAService,
) {
    /**
     * The flow builder does not catch exceptions, so anything thrown by the service call reaches
     * the collector instead of being turned into an emitted value.
     */
    fun enrollment(enrollmentRequest: MFAEnrollmentRequestApiModel): Flow<ApiResponse<MFAEnrollmentResponseApiModel, ApiErrorBody>> = flow {
        val response = service.createEnrollment(enrollmentRequest)
        emit(response)
    }

    fun factor(
        factorRequestApiModel: MFAFactorRequestApiModel,
        username: String,
    ): Flow<ApiResponse<MFAFactorResponseApiModel, ApiErrorBody>> = flow {
        val response = service.createFactor(factorRequestApiModel, username)
        emit(response)
    }

    fun getMFAUserInfo(
        username: String,
        clientId: String,
    ): Flow<ApiResponse<MFAUserInfoResponseApiModel, ApiErrorBody>> = flow {
        // The clientId only chooses the service instance; it is not forwarded to the request,
        // which carries just the username.
        val response = selectService(clientId).getUserInfo(username)
        emit(response)
    }

    fun getRecommendedSimNumbers(params: RecommendedSimNumbersParams): Flow<ApiResponse<MFARecommendedSimNumbersApiModel, ApiErrorBody>> = flow {
        // The variant of params decides both the endpoint and the arguments sent; V1 needs a
        // contactId on top of the username, V2 sends the username alone.
        when (params) {
            is RecommendedSimNumbersParams.V1 -> {
                // The response is emitted from inside the matching branch, so each variant emits
                // once and the flow then completes.
                val response = service.getRecommendedSmsSimNumbers(params.username, params.contactId)
                emit(response)
            }

            is RecommendedSimNumbersParams.V2 -> {
                val response = service.getRecommendedLoginSmsSimNumbers(params.username)
                emit(response)
            }
        }
    }

    fun openChallenge(
        challengeRequest: MFAChallengeRequestApiModel,
        username: String,
    ): Flow<ApiResponse<MFAChallengeResponseApiModel, ApiErrorBody>> = flow {
        val response = service.createChallenge(challengeRequest, username)
        emit(response)
    }

    fun updateMainFactor(
        mainFactorRequest: MFAMainFactorRequestApiModel,
        username: String,
    ): Flow<ApiResponse<MFAMainFactorResponseApiModel, ApiErrorBody>> = flow {
        // The username is passed beside the request body rather than inside it, in the same shape
        // as factor and openChallenge.
        val response = service.setDefaultFactor(mainFactorRequest, username)
        emit(response)
    }

    fun validateMFAChallengeAndLogin(
        validateMFAChallengeAndLoginRequestApiModel: ValidateMFAChallengeAndLoginRequestApiModel,
    ): Flow<ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>> = flow {
        val response = service.validateChallengeAndLogin(validateMFAChallengeAndLoginRequestApiModel)
        emit(response)
    }

    fun validateOtp(
        challengeId: String,
        validateRequest: MFAValidateRequestApiModel,
    ): Flow<ApiResponse<MFAValidateResponseApiModel, ApiErrorBody>> = flow {
        // The service expects the request body first and the challengeId second, the reverse of
        // this function's own parameter order.
        val response = service.validateChallenge(validateRequest, challengeId)
        emit(response)
    }

    // Picks the widget service for clients matched by the header check, the default service otherwise.
    private fun selectService(clientId: String): MFAService {
        // The choice is made again on every collection, since selectService runs inside the flow
        // block.
        return if (clientId.isCode5002()) {
            widgetService
        } else {
            service
        }
    }
}

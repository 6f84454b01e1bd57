/*
 * Declares the Retrofit endpoints used by the multi-factor authentication flow: looking up
 * recommended SMS SIM numbers and a user's factors, creating a factor, setting the default factor,
 * enrolling, creating a challenge, and validating it either alone or together with login. Every
 * method is a suspend function, so it must be called from a coroutine. Each result is an
 * ApiResponse typed by that endpoint's success model and ApiErrorBody. Calls that address one user
 * put the username in the URL path, while the two SIM number lookups send it as a query parameter.
 */
package it.vodafone.my190.multifactorauth.data.remote.api

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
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
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MFAService {

    /**
     * The userName query is marked encoded, so Retrofit sends the value exactly as given, and the
     * caller must percent-encode reserved characters. This v2 endpoint spells the parameter
     * userName, unlike the username parameter of the v1 lookup below.
     */
    @GET("authorization/v2/retrieveRecommendedLoginMFASmsFactorSimNumbers")
    suspend fun getRecommendedLoginSmsSimNumbers(
        @Query(value = "userName", encoded = true) username: String
    ): ApiResponse<MFARecommendedSimNumbersApiModel, ApiErrorBody>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null contactId sends only
     * username.
     */
    @GET("authorization/v1/retrieveRecommendedMFASmsFactorSimNumbers")
    suspend fun getRecommendedSmsSimNumbers(
        @Query("username") username: String,
        @Query("contactId") contactId: String?,
    ): ApiResponse<MFARecommendedSimNumbersApiModel, ApiErrorBody>

    /**
     * This call and createChallenge are the only ones here that carry this fixed vf-userflow
     * header.
     */
    @Headers("vf-userflow: login-happy-path")
    @GET("authorization/v1/user/{username}")
    suspend fun getUserInfo(
        @Path("username") username: String
    ): ApiResponse<MFAUserInfoResponseApiModel, ApiErrorBody>

    /**
     * The Path parameter is not marked encoded, so Retrofit percent-encodes the username before
     * putting it into the URL.
     */
    @POST("authorization/v1/user/{username}/factor")
    suspend fun createFactor(
        @Body factorRequestApiModel: MFAFactorRequestApiModel,
        @Path("username") username: String
    ): ApiResponse<MFAFactorResponseApiModel, ApiErrorBody>

    @POST("authorization/v1/user/{username}/factor/default")
    suspend fun setDefaultFactor(
        @Body mainFactorRequest: MFAMainFactorRequestApiModel,
        @Path("username") username: String
    ): ApiResponse<MFAMainFactorResponseApiModel, ApiErrorBody>

    /**
     * Enrollment has no username in its URL; only the request body goes with this call.
     */
    @POST("authorization/v1/enrollment")
    suspend fun createEnrollment(
        @Body enrollmentRequest: MFAEnrollmentRequestApiModel,
    ): ApiResponse<MFAEnrollmentResponseApiModel, ApiErrorBody>

    @Headers("vf-userflow: login-happy-path")
    @POST("authorization/v1/user/{username}/challenge")
    suspend fun createChallenge(
        @Body challengeRequest: MFAChallengeRequestApiModel,
        @Path("username") username: String
    ): ApiResponse<MFAChallengeResponseApiModel, ApiErrorBody>

    /**
     * The challenge is identified by challengeId in the path. The result is
     * MFAValidateResponseApiModel, unlike validateChallengeAndLogin, which returns an
     * authentication response.
     */
    @POST("authorization/v1/challenge/{challengeId}/validate")
    suspend fun validateChallenge(
        @Body validateRequest: MFAValidateRequestApiModel,
        @Path("challengeId") challengeId: String
    ): ApiResponse<MFAValidateResponseApiModel, ApiErrorBody>


    /**
     * Validation and login happen in one POST that takes only a body and returns the
     * AuthenticationResponseApiModel from the authentication package.
     */
    @POST("authorization/v2/validateMfaChallengeAndLogin")
    suspend fun validateChallengeAndLogin(
        @Body validateRequest: ValidateMFAChallengeAndLoginRequestApiModel
    ): ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>

}

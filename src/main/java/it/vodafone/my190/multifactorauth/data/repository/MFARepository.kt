/*
 * Turns multi-factor authentication calls on MFARemoteDataSource into flows of repository models
 * such as MFAAddNumber, MFAEnrollmentResult, MFAUserInfo and MFAOtpValidation. Each public method
 * builds a request model, maps the ApiResponse by its Success or Error variant, and catches
 * exceptions so the flow emits a fallback value instead of failing. flowOn(ioDispatcher) runs the
 * remote call, mapping and catch on the injected dispatcher, while collectors keep their own
 * context. The two number queries share a private recommended-numbers flow and differ only in how
 * they filter it. A challenge id from openChallenge is the input that validateOtp and
 * validateMFAChallengeAndLogin expect.
 */
package it.vodafone.my190.multifactorauth.data.repository

import it.vodafone.common.MyVFLog
import it.vodafone.my190.multifactorauth.data.remote.api.MFARemoteDataSource
import it.vodafone.my190.multifactorauth.data.remote.model.MFARecommendedSimNumbersApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.challenge.MFAChallengeRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.challenge.MFAChallengeResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.enrollment.MFAEnrollmentRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.enrollment.MFAEnrollmentResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.factor.MFAFactorRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.mainfactor.MFAMainFactorRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.validate.MFAValidateRequestApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.validate.ValidateMFAChallengeAndLoginRequestApiModel
import it.vodafone.my190.multifactorauth.data.repository.model.InvalidNumberAdding
import it.vodafone.my190.multifactorauth.data.repository.model.MFAAddNumber
import it.vodafone.my190.multifactorauth.data.repository.model.MFAChallenge
import it.vodafone.my190.multifactorauth.data.repository.model.MFAEnrollmentResult
import it.vodafone.my190.multifactorauth.data.repository.model.MFAOtpValidation
import it.vodafone.my190.multifactorauth.data.repository.model.MFARecommendedNumber
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo
import it.vodafone.my190.multifactorauth.data.repository.model.RecommendedSimNumbersParams
import it.vodafone.my190.multifactorauth.utils.addItalianPrefix
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Holds no state besides the data source and the dispatcher, so each call returns a fresh cold
 * flow that contacts the server only when it is collected.
 */
class MFARepository(
    private val remoteDataSource: MFARemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Any non-Success response reaches MFARecommendedNumber.toNumbers as a null body, and an
     * exception becomes a null emission, so callers get a nullable list.
     */
    private fun getRecommendedSimNumbers(params: RecommendedSimNumbersParams) =
        remoteDataSource.getRecommendedSimNumbers(params).map { response ->
            MFARecommendedNumber.toNumbers(
                (response as? ApiResponse.Success<MFARecommendedSimNumbersApiModel>)?.body
            )
        }.catch { emit(null) }
            .flowOn(ioDispatcher)

    /**
     * Registers numberSelected, passed through addItalianPrefix, as an "sms" factor with locale
     * "it-IT". An Error emits InvalidNumberAdding carrying the server errorCode, or
     * "unknown-error" when that code is null; other response variants and exceptions emit null.
     */
    fun addNumber(username: String, numberSelected: String): Flow<MFAAddNumber?> =
        remoteDataSource
            .factor(
                MFAFactorRequestApiModel(
                    kind = "sms",
                    label = "Personal number",
                    profileSms = MFAFactorRequestApiModel.ProfileSmsFactor(
                        "it-IT",
                        numberSelected.addItalianPrefix()
                    )
                ), username
            )
            .map { mfaAddNumber ->
                when (mfaAddNumber) {
                    is ApiResponse.Success -> MFAAddNumber.create(mfaAddNumber.body)
                    is ApiResponse.Error -> InvalidNumberAdding(mfaAddNumber.errorBody.errorCode ?: "unknown-error")
                    else -> null
                }
            }
            .catch { emit(null) }
            .flowOn(ioDispatcher)

    /**
     * A null name or surname is sent as an empty string through orEmpty(), while username and the
     * prefixed number are required. Any non-Success response is handed to
     * MFAEnrollmentResult.fromResponse as a null body rather than as an error code.
     */
    fun enrollUserForMFA(
        name: String?,
        surname: String?,
        username: String,
        numberSelected: String
    ): Flow<MFAEnrollmentResult?> =
        remoteDataSource.enrollment(
            MFAEnrollmentRequestApiModel(
                factor = MFAEnrollmentRequestApiModel.Factor(
                    kind = "sms",
                    label = "Personal number",
                    profileSms = MFAEnrollmentRequestApiModel.Factor.ProfileSmsFactor(
                        "it-IT",
                        numberSelected.addItalianPrefix()
                    )
                ),
                user = MFAEnrollmentRequestApiModel.User(name.orEmpty(), surname.orEmpty(), username)
            )
        )
            .map { mfaEnrollmentResult -> MFAEnrollmentResult.fromResponse((mfaEnrollmentResult as? ApiResponse.Success<MFAEnrollmentResponseApiModel>)?.body) }
            .catch { emit(null) }
            .flowOn(ioDispatcher)

    /**
     * The filter keeps only entries of type CONSISTENCY, so three numbers of which one is
     * CONSISTENCY give a one-element list. A null from the shared flow stays null, and an empty
     * list stays empty, so callers can tell a failure from no matches.
     */
    fun getConsistentSimNumbers(
        params: RecommendedSimNumbersParams
    ): Flow<List<MFARecommendedNumber>?> = getRecommendedSimNumbers(params)
        .map { numbers -> numbers?.filter { it.type == MFARecommendedNumber.NumberType.CONSISTENCY } }
        .flowOn(ioDispatcher)

    /**
     * Only the Success and Error variants are logged, under the "login-happy-path" user flow with
     * username and clientId.
     */
    fun getMFAUserInfo(username: String, clientId: String): Flow<MFAUserInfo?> =
        remoteDataSource.getMFAUserInfo(username, clientId).map { mfaUserInfo ->
            when (mfaUserInfo) {
                is ApiResponse.Success -> {
                    // On success the traceId header goes into the logged field map itself; it is
                    // null when the response has no headers.
                    val traceId = mfaUserInfo.headers?.get("traceId")
                    MyVFLog.logWithFields(
                        message = "MFAUserInfo",
                        params = mapOf(
                            "username" to username,
                            "clientId" to clientId,
                            "traceId" to traceId,
                            "vf-userflow" to "login-happy-path"
                        )
                    )
                    // The parsed result comes from the response body alone; the logging above does
                    // not affect it.
                    MFAUserInfo.fromResponse(mfaUserInfo.body)
                }

                is ApiResponse.Error -> {
                    // Unlike the success branch, the traceId is passed to logWithTraceId as its
                    // own argument, and the whole errorBody is logged.
                    val traceId = mfaUserInfo.headers?.get("traceId")
                    MyVFLog.logWithTraceId(
                        message = "MFAUserInfo",
                        traceId = traceId,
                        params = mapOf(
                            "username" to username,
                            "clientId" to clientId,
                            "response" to mfaUserInfo.errorBody,
                            "vf-userflow" to "login-happy-path"
                        )
                    )
                    // The server errorCode is handed to MFAUserInfo.fromErrorCode, so an Error
                    // still emits a model rather than null.
                    MFAUserInfo.fromErrorCode(mfaUserInfo.errorBody.errorCode)
                }

                else -> {
                    // Any other ApiResponse variant emits null, the same value the catch below
                    // emits on an exception.
                    null
                }
            }
        }.catch { emit(null) }
            .flowOn(ioDispatcher)

    /**
     * Keeps only numbers that already have a factorId, which is the id form that openChallenge and
     * updateMainNumber take.
     */
    fun getNumbersWithFactorId(
        params: RecommendedSimNumbersParams
    ): Flow<List<MFARecommendedNumber>?> = getRecommendedSimNumbers(params)
        .map { numbers -> numbers?.filter { it.factorId != null } }
        .flowOn(ioDispatcher)

    /**
     * Opens a challenge on the factor idMainNumber for username and emits the challenge id used
     * later by the validate methods; exceptions emit null.
     */
    fun openChallenge(idMainNumber: String, username: String): Flow<String?> =
        remoteDataSource
            .openChallenge(
                MFAChallengeRequestApiModel(
                    factor = MFAChallengeRequestApiModel.Factor(id = idMainNumber)
                ),
                username
            )
            .map { mfaChallenge ->
                val traceId = (mfaChallenge as? ApiResponse.Success<MFAChallengeResponseApiModel>)?.headers?.get("traceId")
                // Body and traceId are read only from a Success cast, so for an Error both are
                // logged as null and the error body is not recorded.
                MyVFLog.logWithFields(
                    message = "MFAChallenge",
                    params = mapOf(
                        "response" to (mfaChallenge as? ApiResponse.Success<MFAChallengeResponseApiModel>)?.body,
                        "traceId" to traceId,
                        "username" to username,
                        "idMainNumber" to idMainNumber,
                        "vf-userflow" to "login-happy-path"
                    )
                )
                // A non-Success response reaches extractChallengeId as a null body. The emitted
                // String comes from MFAChallenge.extractChallengeId.
                MFAChallenge.extractChallengeId((mfaChallenge as? ApiResponse.Success<MFAChallengeResponseApiModel>)?.body)
            }
            .catch { emit(null) }
            .flowOn(ioDispatcher)

    /**
     * Sends username as the email profile with locale "it-IT" alongside the factor id. The flow
     * emits true only for a Success response; an Error, any other variant or an exception all emit
     * false.
     */
    fun updateMainNumber(factorId: String, username: String): Flow<Boolean> =
        remoteDataSource
            .updateMainFactor(
                MFAMainFactorRequestApiModel(
                    id = factorId,
                    profileEmail = MFAMainFactorRequestApiModel.ProfileEmail(username, "it-IT")
                ),
                username
            )
            .map { it is ApiResponse.Success }
            .catch { emit(false) }
            .flowOn(ioDispatcher)

    /**
     * Sends the credentials together with the challenge id and OTP in one request, so a successful
     * validation also authenticates the user.
     */
    fun validateMFAChallengeAndLogin(
        username: String,
        password: String,
        challengeId: String,
        otp: String
    ): Flow<MFAOtpValidation?> =
        remoteDataSource.validateMFAChallengeAndLogin(
            ValidateMFAChallengeAndLoginRequestApiModel(
                challengeId = challengeId,
                userCredential = ValidateMFAChallengeAndLoginRequestApiModel.UserCredential(
                    username,
                    password
                ),
                appChallengeValidate = ValidateMFAChallengeAndLoginRequestApiModel.AppChallengeValidate(
                    user = ValidateMFAChallengeAndLoginRequestApiModel.UserValidationInfo(
                        username = username
                    ),
                    factorSmsParams = ValidateMFAChallengeAndLoginRequestApiModel.FactorSmsParams(otp)
                )
            )
        )
            .map { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // The OTP is masked as "***" in every branch below, while the success body
                        // is logged in full.
                        val traceId = response.headers?.get("traceId")
                        MyVFLog.logWithFields(
                            message = "MFAChallenge",
                            params = mapOf(
                                "response" to response.body,
                                "traceId" to traceId,
                                "username" to username,
                                "challengeId" to challengeId,
                                "otp" to "***",
                                "vf-userflow" to "login-happy-path"
                            )
                        )
                        // The authentication body is turned into an MFAOtpValidation by
                        // fromAuthentication, unlike validateOtp, which uses fromValidation.
                        MFAOtpValidation.fromAuthentication(response.body)
                    }

                    is ApiResponse.Error -> {
                        // The server errorCode is passed unchanged to fromErrorCode, so the caller
                        // sees the same code that is logged here.
                        MyVFLog.logWithTraceId(
                            message = "MFAChallenge",
                            traceId = response.headers?.get("traceId"),
                            params = mapOf(
                                "response" to response.errorBody,
                                "username" to username,
                                "challengeId" to challengeId,
                                "otp" to "***",
                                "vf-userflow" to "login-happy-path"
                            )
                        )
                        MFAOtpValidation.fromErrorCode(response.errorBody.errorCode)
                    }

                    else -> {
                        // Only this branch logs a "password" key, and it is masked as "***" like
                        // the OTP.
                        MyVFLog.logWithTraceId(
                            message = "MFAChallenge",
                            params = mapOf(
                                "response" to response.toString(),
                                "username" to username,
                                "challengeId" to challengeId,
                                "otp" to "***",
                                "password" to "***",
                                "errorCode" to "no-valid-response",
                                "vf-userflow" to "login-happy-path"
                            )
                        )
                        // The literal "no-valid-response" is the code shared by this branch and
                        // the catch below, so an unexpected variant and a thrown exception reach
                        // callers as the same result.
                        MFAOtpValidation.fromErrorCode("no-valid-response")
                    }
                }
            }
            .catch { emit(MFAOtpValidation.fromErrorCode("no-valid-response")) }
            .flowOn(ioDispatcher)

    /**
     * Validates the OTP for an open challenge without sending credentials and logs nothing. An
     * Error maps to its server errorCode, while other variants and exceptions map to
     * "no-valid-response".
     */
    fun validateOtp(challengeId: String, username: String, otp: String):
            Flow<MFAOtpValidation?> =
        remoteDataSource
            .validateOtp(
                challengeId,
                MFAValidateRequestApiModel(
                    factorSmsParams = MFAValidateRequestApiModel.FactorSmsParams(otp),
                    user = MFAValidateRequestApiModel.UserValidationInfo(username)
                )
            )
            .map { mfaValidation ->
                when (mfaValidation) {
                    is ApiResponse.Success -> MFAOtpValidation.fromValidation(mfaValidation.body)
                    is ApiResponse.Error -> MFAOtpValidation.fromErrorCode(mfaValidation.errorBody.errorCode)
                    else -> MFAOtpValidation.fromErrorCode("no-valid-response")
                }
            }
            .catch { emit(MFAOtpValidation.fromErrorCode("no-valid-response")) }
            .flowOn(ioDispatcher)

}

/*
 * Turns each call on the authentication data source into a Flow of domain results, and moves all
 * upstream work onto the injected IO dispatcher through flowOn. Every mapper sorts an ApiResponse
 * into three cases: Success builds the domain model from a body cast to a specific API model,
 * Error builds an invalid result from a body cast to ApiErrorBody, and any other response gets a
 * fixed fallback. The login and challenge-validation mappers also log the response with its
 * traceId header. Logout is passed through unchanged.
 */
package it.vodafone.my190.authentication.data

import it.vodafone.common.MyVFLog
import it.vodafone.my190.authentication.data.model.Authentication
import it.vodafone.my190.authentication.data.model.EnrichmentChallenge
import it.vodafone.my190.authentication.data.model.InvalidAuthentication
import it.vodafone.my190.authentication.data.source.AuthenticationDataSource
import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
import it.vodafone.my190.authentication.data.source.model.EnrichmentChallengeResponseApiModel
import it.vodafone.my190.authentication.data.source.model.EnrichmentChallengeValidateRequestApiModel
import it.vodafone.my190.authentication.data.source.model.IdLoginRequest
import it.vodafone.my190.authentication.data.source.model.LoginCredentialsRequest
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Abstracts data loading operations for [Authentication] module.
 *
 * @property authenticationDataSource Source of data for this repository.
 * @constructor Constructs an instance.
 */
class AuthenticationRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val authenticationDataSource: AuthenticationDataSource,
) {
    
    /**
     * Starts by-credentials login.
     *
     * @param username Username to be authenticated.
     * @param password Password associated with the username.
     * @param userAgent User-agent header parameter
     * @param clientID Client identifier
     * @return [Flow] of [Authentication] representing the result of the operation.
     */
    fun doLoginByCredentials(
        username: String,
        password: String,
        userAgent: String,
        clientID: String
    ): Flow<Authentication> {
        // This runs when the method is called, on the caller's thread, before anything collects
        // the returned flow. It is not bound to ioDispatcher, and the password is left out of the
        // logged fields.
        MyVFLog.logWithFields(
            message = "REQ: doLoginByCredentials",
            logEntries = mapOf(
                "userAgent" to userAgent,
                "clientID" to clientID,
                "username" to username,
                "vf-userflow" to "login-happy-path"
            )
        )
        // Only the upstream chain (the data source flow and the map below) is shifted to
        // ioDispatcher. The collector keeps its own context.
        return authenticationDataSource
            .loginByCredentials(
                request = LoginCredentialsRequest(
                    username = username,
                    password = password
                ),
                userAgent = userAgent,
                clientID = clientID
            )
            .map {
                // The order of the checks matters. Success and Error are tested explicitly, and
                // any other ApiResponse subtype falls through to the generic "unknown-error"
                // result.
                if(it is ApiResponse.Success) {
                    // The traceId is read from the response headers with a safe call, so a
                    // response without headers logs a null traceId instead of failing.
                    MyVFLog.logWithFields(
                        message = "RESP: doLoginByCredentials",
                        logEntries = mapOf(
                            "traceId" to it.headers?.get("traceId"),
                            "response" to it.body,
                            "vf-userflow" to "login-happy-path"
                        )
                    )
                    // The body must be an AuthenticationResponseApiModel. Any other type makes the
                    // cast throw inside the flow, and the exception reaches the collector.
                    Authentication.fromApiModel(it.body as AuthenticationResponseApiModel)
                }
                else if (it is ApiResponse.Error) {
                    // Error responses are logged with the traceId passed as a separate argument,
                    // not inside the field map used for successes.
                    MyVFLog.logWithTraceId(
                        message = "RESP: doLoginByCredentials",
                        traceId = it.headers?.get("traceId"),
                        logEntries = mapOf(
                            "response" to it.errorBody,
                            "vf-userflow" to "login-happy-path"
                        )
                    )
                    // A missing errorCode is replaced by "unknown-error", and the message is
                    // passed on as is. For example, errorCode null with message "x" gives
                    // InvalidAuthentication("unknown-error", "x"). The errorBody must be an
                    // ApiErrorBody, or the cast throws.
                    InvalidAuthentication(
                        (it.errorBody as ApiErrorBody).errorCode ?: "unknown-error",
                        (it.errorBody as ApiErrorBody).message
                    )
                }
                else
                    InvalidAuthentication("unknown-error")
            }
            .flowOn(ioDispatcher)
    }

    /**
     * Starts by-enrichment login.
     * @param userAgent User-agent header parameter
     * @param clientID Client identifier
     * @return [Flow] of [Authentication] representing the result of the operation.
     */
    fun doLoginByEnrichment(userAgent: String?, clientID: String?) =
        authenticationDataSource
            .loginByEnrichment(
                userAgent = userAgent,
                clientID = clientID
            )
            .map {
                // This performs the same three-way mapping as the credentials login, written as a
                // when expression. The request is not logged first, and userAgent and clientID may
                // be null here.
                when (it) {
                    is ApiResponse.Success -> {
                        // This reuses the same log message and userflow field as the credentials
                        // login, so these entries can only be told apart by their traceId.
                        MyVFLog.logWithFields(
                            message = "RESP: doLoginByCredentials",
                            logEntries = mapOf(
                                "traceId" to it.headers?.get("traceId"),
                                "response" to it.body,
                                "vf-userflow" to "login-happy-path"
                            )
                        )
                        // The same cast precondition holds: a Success body of any other type
                        // throws a ClassCastException to the collector.
                        Authentication.fromApiModel(it.body as AuthenticationResponseApiModel)
                    }
                    is ApiResponse.Error -> {
                        // The error path is logged before the invalid result is built, so every
                        // Error is recorded even if the cast that follows throws.
                        MyVFLog.logWithTraceId(
                            message = "RESP: doLoginByCredentials",
                            traceId = it.headers?.get("traceId"),
                            logEntries = mapOf(
                                "response" to it.errorBody,
                                "vf-userflow" to "login-happy-path"
                            )
                        )
                        // The fallback for a null errorCode is the same as in the credentials
                        // login.
                        InvalidAuthentication(
                            (it.errorBody as ApiErrorBody).errorCode ?: "unknown-error",
                            (it.errorBody as ApiErrorBody).message
                        )
                    }
                    else -> InvalidAuthentication("unknown-error")
                }
            }
            .flowOn(ioDispatcher)

    /**
     * Starts login using IDP.
     * @param accessToken access token provided by IDP
     * @param userAgent User-agent header parameter
     * @param clientID Client identifier
     * @return [Flow] of [Authentication] representing the result of the operation.
     */
    fun doLoginByIdentityProvider(accessToken: String, userAgent: String, clientID: String) =
        authenticationDataSource
            .loginByIdentityProvider(
                userAgent = userAgent,
                clientID = clientID,
                request = IdLoginRequest(
                    accessToken = accessToken
                )
            )
            .map {
                // The IDP access token goes only into the IdLoginRequest body and is never logged.
                // The response mapping is the same as in the other login methods.
                when (it) {
                    is ApiResponse.Success -> {
                        // The success log includes the whole response body, as it does in every
                        // other login path.
                        MyVFLog.logWithFields(
                            message = "RESP: doLoginByCredentials",
                            logEntries = mapOf(
                                "traceId" to it.headers?.get("traceId"),
                                "response" to it.body,
                                "vf-userflow" to "login-happy-path"
                            )
                        )
                        // The result type matches the other logins, so collectors can handle every
                        // login path the same way.
                        Authentication.fromApiModel(it.body as AuthenticationResponseApiModel)
                    }
                    is ApiResponse.Error -> {
                        // The error logging mirrors the credentials path, and the traceId comes
                        // from the error response headers.
                        MyVFLog.logWithTraceId(
                            message = "RESP: doLoginByCredentials",
                            traceId = it.headers?.get("traceId"),
                            logEntries = mapOf(
                                "response" to it.errorBody,
                                "vf-userflow" to "login-happy-path"
                            )
                        )
                        // A null errorCode becomes "unknown-error", and the message is passed
                        // through unchanged.
                        InvalidAuthentication(
                            (it.errorBody as ApiErrorBody).errorCode ?: "unknown-error",
                            (it.errorBody as ApiErrorBody).message
                        )
                    }
                    else -> InvalidAuthentication("unknown-error")
                }
            }
            .flowOn(ioDispatcher)

    /**
     * The data source's logout flow is returned without any mapping or logging. Only its execution
     * context changes.
     */
    fun logout() = authenticationDataSource.logout().flowOn(ioDispatcher)

    /**
     * Both parameters default to null, so callers may leave out the header values. The result type
     * is EnrichmentChallenge, not Authentication.
     */
    fun retrieveEnrichmentChallenge(userAgent: String? = null, clientID: String? = null) =
        authenticationDataSource
            .retrieveEnrichmentChallenge(
                userAgent = userAgent,
                clientID = clientID
            )
            .map {
                // Unlike the login mappers, nothing is logged here, and a null errorCode is passed
                // to EnrichmentChallenge.Invalid as is rather than replaced. A response that is
                // neither Success nor Error gives Invalid built with its default arguments.
                when (it) {
                    is ApiResponse.Success -> EnrichmentChallenge.fromApiModel(it.body as EnrichmentChallengeResponseApiModel)
                    is ApiResponse.Error -> EnrichmentChallenge.Invalid(code = (it.errorBody as ApiErrorBody).errorCode, message = (it.errorBody as ApiErrorBody).message)
                    else -> EnrichmentChallenge.Invalid()
                }
            }
            .flowOn(ioDispatcher)

    /**
     * This takes the challengeId from a challenge fetched earlier and the OTP the user typed. A
     * successful validation produces an Authentication, just like a login.
     */
    fun validateEnrichmentChallenge(userAgent: String? = null,
                                    clientID: String? = null,
                                    challengeId: String,
                                    otp: String) =
        authenticationDataSource
            .validateEnrichmentChallenge(
                userAgent = userAgent,
                clientID = clientID,
                requestApiModel = EnrichmentChallengeValidateRequestApiModel(
                    challengeId = challengeId,
                    otp = otp
                )
            )
            .map {
                // The same Success, Error and fallback ordering as doLoginByCredentials applies,
                // so the result is Authentication or InvalidAuthentication.
                if(it is ApiResponse.Success) {
                    // This logs under the credentials-login message and userflow values, with the
                    // traceId taken from the headers.
                    MyVFLog.logWithFields(
                        message = "RESP: doLoginByCredentials",
                        logEntries = mapOf(
                            "traceId" to it.headers?.get("traceId"),
                            "response" to it.body,
                            "vf-userflow" to "login-happy-path"
                        )
                    )
                    // The cast expects the same body model as the login endpoints, so the
                    // validation response must have that shape.
                    Authentication.fromApiModel(it.body as AuthenticationResponseApiModel)
                }
                else if (it is ApiResponse.Error) {
                    // Errors are logged before being converted, in the same way as in the login
                    // paths.
                    MyVFLog.logWithTraceId(
                        message = "RESP: doLoginByCredentials",
                        traceId = it.headers?.get("traceId"),
                        logEntries = mapOf(
                            "response" to it.errorBody,
                            "vf-userflow" to "login-happy-path"
                        )
                    )
                    // For example, an errorBody with errorCode "E1" and message "m" gives
                    // InvalidAuthentication("E1", "m"). A null code would become "unknown-error".
                    InvalidAuthentication(
                        (it.errorBody as ApiErrorBody).errorCode ?: "unknown-error",
                        (it.errorBody as ApiErrorBody).message
                    )
                }
                else
                    InvalidAuthentication("unknown-error")
            }
            .flowOn(ioDispatcher)
}

/*
 * Runs the app's login and logout. Login chooses one of three paths: identity-provider token
 * login, stored-credential login followed by an MFA lookup, or network-enrichment login, depending
 * on the isIdLoginEnabled and isEnrichmentOnWifiEnabled flags, Wi-Fi availability and what
 * StorageManager holds. Each path turns the repository's Authentication results into an
 * AuthenticationState flow. On a valid result, UserUseCase creates the user and the optional
 * result helper is told of success. Logout clears local user and tracking data before calling the
 * repository, and clears the header tokens on each logout emission.
 */
package it.vodafone.my190.authentication.domain

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import it.vodafone.common.DeviceInfo
import it.vodafone.common.MyVFLog
import it.vodafone.my190.authentication.data.AuthenticationRepository
import it.vodafone.my190.authentication.data.model.Authentication
import it.vodafone.my190.authentication.data.model.InvalidAuthentication
import it.vodafone.my190.authentication.data.model.NextAuthentication
import it.vodafone.my190.authentication.data.model.ValidAuthentication
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.features.isEnrichmentOnWifiEnabled
import it.vodafone.my190.features.isIdLoginEnabled
import it.vodafone.my190.multifactorauth.data.repository.MFARepository
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo
import it.vodafone.my190.network.interceptor.HeaderInterceptor
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.utils.ConnectivityHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Built through the assisted Factory, so resultHelper comes from the caller at creation; when it
 * is null the success and clear callbacks are skipped.
 */
class AuthenticationUseCase @AssistedInject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val storageManager: StorageManager,
    private val userUseCase: UserUseCase,
    private val tealiumTracker: TealiumTracker,
    private val deviceInfo: DeviceInfo,
    private val mfaRepository: MFARepository,
    @Assisted val resultHelper: AWSAuthenticationResultHelper?,
    private val headerInterceptor: HeaderInterceptor,
    private val connectivityHelper: ConnectivityHelper
) {
    /**
     * Returns the repository's challenge flow unchanged; the challenge id and OTP it leads to are
     * checked by validateEnrichmentChallenge.
     */
    fun getChallenge() = authenticationRepository.retrieveEnrichmentChallenge()

    /**
     * The user agent is built once from userAgentAppId and "Android", then passed as the receiver
     * to the chosen path. With ID login enabled only accessToken is used, and username, password
     * and autologin are ignored.
     */
    fun login(
        username: String? = null,
        password: String? = null,
        autologin: Boolean = false,
        userAgentAppId: String = "CarrierApp",
        clientId: String = "YOUR_CLIENT_ID",
        accessToken: String? = null
    ): Flow<AuthenticationState> =
        deviceInfo.buildUserAgent(userAgentAppId, "Android").run {
            if (isIdLoginEnabled()) {
                doIdLogin(accessToken, this, clientId)
            } else {
                doOldLogin(username, password, autologin, this, clientId)
            }
        }

    /**
     * Logs in with the default user agent and client: with an identity-provider token (given as
     * token or idProvider) the ID login runs, otherwise the stored credentials or network
     * enrichment are used.
     */
    fun loginWithDefaults(token: String? = null, idProvider: String? = null): Flow<AuthenticationState> =
        login(accessToken = token ?: idProvider)

    /**
     * Each repository result goes through toAuthenticationState, so a valid one creates an
     * enrichment user and notifies the helper.
     */
    fun validateEnrichmentChallenge(challengeId: String, otp: String): Flow<AuthenticationState> {
        return authenticationRepository.validateEnrichmentChallenge(
            challengeId = challengeId,
            otp = otp
        ).map { toAuthenticationState(it) }
    }

    /**
     * The flow is cold, so nothing is cleared until it is collected.
     */
    fun logout(): Flow<Unit> {
        return flow {
            resultHelper?.clearAuthenticationData()
            userUseCase.clearUser()
            userUseCase.clearSessionFlags()

            // tealium
            tealiumTracker.clearAssetData()
            tealiumTracker.clearPersistentBo()
            tealiumTracker.setVisitorIdCustomer("")

            // Tokens are cleared once per logout emission, so a logout flow that emits nothing
            // leaves them in place. An exception from it propagates and skips the final emit.
            authenticationRepository.logout().collect {
                headerInterceptor.clearTokens()
            }

            // A single Unit is emitted only after the repository logout flow completes.
            emit(Unit)
        }
    }

    /**
     * doIdLogin
     * With an access token this logs in through the identity provider,
     * otherwise it falls back to the network enrichment login when allowed,
     * or emits an error.
     *
     * @param accessToken - Identity provider token
     * @param userAgent
     * @param clientId
     */
    private fun doIdLogin(
        accessToken: String?,
        userAgent: String,
        clientId: String
    ): Flow<AuthenticationState> {
        // A token made of spaces is not empty and still goes to the provider. Without a token,
        // enrichment runs only when no user is logged and either enrichment is allowed on Wi-Fi or
        // Wi-Fi is unavailable. For example, an already logged user without a token gets
        // "unknown-error".
        return if (accessToken != null && accessToken.isNotEmpty()) {
            // The provider path always passes autologin = true to processAuthentication.
            loginWithAccessToken(accessToken, userAgent, clientId)
                .flatMapLatest { authentication ->
                    processAuthentication(authentication, true)
                }
        } else if (!storageManager.isLogged && (isEnrichmentOnWifiEnabled() || !connectivityHelper.wifiAvailable)) {
            doLoginByNetworkEnrichment(userAgent, clientId)
        } else {
            flowOf(AuthenticationState.Error(code = "unknown-error"))
        }
    }

    private fun doLoginByCredentials(
        username: String,
        password: String,
        userAgent: String,
        clientId: String
    ): Flow<Authentication> {
        // onStart sets the customer code before the request runs, so a failed attempt still leaves
        // the username on the user.
        return authenticationRepository.doLoginByCredentials(
            username,
            password,
            userAgent = userAgent,
            clientID = clientId
        ).onStart {
            // Store the username on the current user
            userUseCase.user.setCustomerCode(username)
        }
    }

    private fun loginWithAccessToken(
        accessToken: String,
        userAgent: String,
        clientId: String
    ) = authenticationRepository.doLoginByIdentityProvider(
        accessToken = accessToken,
        userAgent = userAgent,
        clientID = clientId
    )

    private fun doLoginByNetworkEnrichment(
        userAgent: String,
        clientId: String
    ): Flow<AuthenticationState> {
        // Unlike the credentials path, no Loading state is emitted before the enrichment results.
        return authenticationRepository.doLoginByEnrichment(
            userAgent = userAgent,
            clientID = clientId
        ).map { authentication ->
            toAuthenticationState(authentication)
        }
    }

    private fun doOldLogin(
        username: String?,
        password: String?,
        autologin: Boolean,
        userAgent: String,
        clientId: String
    ): Flow<AuthenticationState> {
        // Username precedence is the argument, then the current user's loginName, then the stored
        // username; password falls back only to the stored one.
        val extUsername = username ?: userUseCase.user.loginName ?: storageManager.storedUsername
        val extPassword = password ?: storageManager.storedPassword

        // Since && binds tighter than ||, the test reads as "both non-empty, or isAutoLogin".
        // Loading is emitted before the credentials request starts.
        return if (!extUsername.isNullOrEmpty() && !extPassword.isNullOrEmpty() || storageManager.isAutoLogin) {
            // Log in with the credentials, then fetch the MFA user info
            doLoginByCredentials(extUsername!!, extPassword!!, userAgent, clientId)
                .flatMapLatest { authentication ->
                    getMFAUserInfo(
                        authentication,
                        extUsername, extPassword,
                        autologin || storageManager.isAutoLogin,
                        clientId
                    )
                }.onStart { emit(AuthenticationState.Loading) }
        } else if (!isEnrichmentOnWifiEnabled() && connectivityHelper.wifiAvailable) {
            // Reached on Wi-Fi when enrichment over Wi-Fi is disabled and no usable credentials
            // exist.
            flowOf(AuthenticationState.Error(code = "unknown-error"))
        } else {
            doLoginByNetworkEnrichment(userAgent, clientId)
        }.catch {
            MyVFLog.w(logTag, it.message, it)
            emit(AuthenticationState.Error(code = "unknown-error"))
        }
    }

    /**
     * Used only by the ID login path, which fetches no MFA data.
     */
    private fun processAuthentication(
        authentication: Authentication,
        autologin: Boolean
    ): Flow<AuthenticationState> =
        when (authentication) {
            is ValidAuthentication -> {
                // Handle tokens and user data
                userUseCase.create(isAutologin = autologin, authentication = authentication)
                // No MFA info is fetched on this path
                userUseCase.setMfaUserInfo(MFAUserInfo.fromErrorCode("user-not-found"))
                // The helper is notified only after the user has been created.
                resultHelper?.handleAuthenticationSuccess()

                flowOf(AuthenticationState.Success)
            }

            is InvalidAuthentication -> {
                flowOf(
                    AuthenticationState.Error(
                        code = authentication.code,
                        message = authentication.message
                    )
                )
            }
        }

    /**
     * The MFA lookup uses the username and clientId. When it returns null, the result is
     * "no-valid-response" and neither credentials nor user are stored.
     */
    private fun getMFAUserInfo(
        authentication: Authentication,
        username: String,
        password: String,
        autologin: Boolean,
        clientId: String,
    ): Flow<AuthenticationState> =
        when (authentication) {
            is ValidAuthentication -> {
                // Define the state of the MFA
                mfaRepository.getMFAUserInfo(username, clientId).map { mfaUserInfo ->
                    if (mfaUserInfo != null) {
                        // Credentials and the autologin flag are saved before the user is created,
                        // so storage already reflects this login when the helper is notified.
                        storeCredentials(username, password, autologin)

                        // Handle tokens and user data
                        userUseCase.create(
                            isAutologin = autologin,
                            authentication = authentication
                        )

                        userUseCase.setMfaUserInfo(mfaUserInfo)
                        resultHelper?.handleAuthenticationSuccess()

                        AuthenticationState.Success
                    } else {
                        AuthenticationState.Error(code = "no-valid-response")
                    }
                }
            }

            is InvalidAuthentication -> {
                flowOf(
                    AuthenticationState.Error(
                        code = authentication.code,
                        message = authentication.message
                    )
                )
            }
        }

    /**
     * Shared by enrichment login and challenge validation; valid results here create the user with
     * isEnrichment = true.
     */
    private fun toAuthenticationState(
        authentication: Authentication
    ): AuthenticationState =
        when (authentication) {
            is ValidAuthentication -> {
                userUseCase.create(
                    isEnrichment = true,
                    authentication = authentication
                )
                resultHelper?.handleAuthenticationSuccess()
                // stateFor receives true only when the valid result is also a NextAuthentication.
                AuthenticationState.stateFor(authentication is NextAuthentication)
            }

            is InvalidAuthentication -> AuthenticationState.Error(
                code = authentication.code,
                message = authentication.message
            )
        }

    private fun storeCredentials(
        username: String,
        password: String?,
        autologin: Boolean
    ) {
        // Handle external state
        storageManager.run {
            isAutoLogin = autologin
            // The password is kept only with autologin. For example, autologin false gives
            // saveCredentials(username, "").
            saveCredentials(username, if (!autologin) "" else password)
        }
    }

    /**
     * Dagger generates the implementation; callers supply only the result helper, and the other
     * constructor parameters are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(resultHelper: AWSAuthenticationResultHelper?): AuthenticationUseCase
    }

    companion object {
        private val TAG = AuthenticationUseCase::class.simpleName

        /**
         * Exposes the class simple name for logging, for use in the catch of doOldLogin.
         */
        internal val logTag: String?
            get() = TAG
    }
}

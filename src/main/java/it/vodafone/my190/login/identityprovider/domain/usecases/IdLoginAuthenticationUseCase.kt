/*
 * Runs the identity-provider login as a cold flow and turns the provider's callback into one
 * IdLoginAuthenticationResult. invoke marks SDK authentication as in progress, starts the
 * provider, clears the mark when the callback arrives and switches on the status code. Code 200
 * goes to handleAccessToken, which stores the logged-in state and then calls checkBiometricStatus
 * to choose between first and second access. Every result is pushed with trySend from inside
 * callbacks.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.data.models.IdResult
import it.vodafone.my190.login.identityprovider.domain.models.IdLoginAuthenticationResult
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.storage.StorageManager

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class IdLoginAuthenticationUseCase(
    private val identityProvider: IdentityProvider,
    private val mfaUserUseCase: MFAUserUseCase,
    private val storageManager: StorageManager,
) {

    /**
     * Sends one result once the biometric-enrolment callback fires. BiometricsNotEnrolled only when
     * the device has none enrolled and biometrics are off. Otherwise FirstAccess only when login is
     * needed and authentication is forced, else SecondAccess.
     */
    private fun ProducerScope<IdLoginAuthenticationResult>.checkBiometricStatus() {
        identityProvider.isBiometricEnrolled { result ->
            if (!result && !identityProvider.isBiometricsEnabled) {
                trySend(IdLoginAuthenticationResult.BiometricsNotEnrolled)
            } else {
                if (isLoginNeeded(identityProvider)) {
                    val res = if(identityProvider.isForceAuthentication) {
                        IdLoginAuthenticationResult.FirstAccess
                    } else {
                        IdLoginAuthenticationResult.SecondAccess
                    }
                    trySend(res)
                } else {
                    trySend(IdLoginAuthenticationResult.SecondAccess)
                }
            }
        }
    }

    private fun ProducerScope<IdLoginAuthenticationResult>.handleAccessToken(result: IdResult) {
        // A null access token and a blank token are treated the same, so both lead to Error.
        val token = result.accessToken?.getToken().orEmpty()
        // The login flags and user id are written only on this branch, so the Error path leaves
        // stored state untouched.
        if (token.isNotBlank()) {
            mfaUserUseCase.mfaEnabled = true
            storageManager.setLogged(true)
            identityProvider.setUserId(token)
            checkBiometricStatus()
        } else {
            trySend(IdLoginAuthenticationResult.Error)
        }
    }
    /**
     * Login is needed only when the provider reports neither a logged-in user nor enabled
     * biometrics.
     */
    private fun isLoginNeeded(
        identityProvider: IdentityProvider
    ): Boolean = (!identityProvider.isLoggedIn && !identityProvider.isBiometricsEnabled)

    /**
     * allowLoginBack only affects code 5005. When it is false, that code produces no result at
     * all.
     */
    operator fun invoke(
        allowLoginBack: Boolean = true,
    ): Flow<IdLoginAuthenticationResult> = callbackFlow {
        // The SDK-auth flag is set before initialize and cleared as the callback's first step, so
        // it stays true only while the provider's answer is pending.
        storageManager.setSdkAuth(true)
        identityProvider.initialize { idResult: IdResult ->
            storageManager.setSdkAuth(false)
            // Status codes reported by the identity SDK
            when (idResult.code) {
                200 -> handleAccessToken(idResult)
                5001 -> trySend(IdLoginAuthenticationResult.GenericError)
                // If allowLoginBack is false, nothing is sent for this code and the flow stays
                // open and silent.
                5005 -> if(allowLoginBack) trySend(IdLoginAuthenticationResult.LoginBack)
                5006 -> trySend(IdLoginAuthenticationResult.Cancel)
                5011 -> trySend(IdLoginAuthenticationResult.RootedError)
                else -> trySend(IdLoginAuthenticationResult.Error)
            }
        }
        // awaitClose has no closing logic here, so the flow never completes on its own. The
        // collector must cancel it or stop after the first value.
        awaitClose()
    }
}

/*
 * Turns the identity provider's callback-based logout into a Flow of BiometricsResult, used to
 * disable biometrics. The callbackFlow registers the callback, translates the result code and then
 * stays open.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import androidx.compose.runtime.internal.StabilityInferred

import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.domain.models.BiometricsResult

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@StabilityInferred(parameters = 0)
class DisableBiometricsUseCase(private val identityProvider: IdentityProvider) :
    BiometricsBaseUseCase() {
    fun disableBiometrics(): Flow<BiometricsResult?> =
        callbackFlow {
            identityProvider.logout { idpResult ->
                when (idpResult.code) {
                    200 -> {
                        trySend(BiometricsResult.Success)
                    }

                    // Code 5001 hands the subCode to the shared mapping, which picks Cancel,
                    // Lockout, PermanentLockout or UnKnownError.
                    5001 -> {
                        sendBiometricsResult(this, idpResult.subCode)
                    }

                    else -> {
                        trySend(BiometricsResult.UnKnownError)
                    }
                }
            }
            // awaitClose keeps the flow open for the asynchronous callback, since callbackFlow
            // throws if its block returns without it. The flow does not close after emitting, so
            // the collector must end it.
            awaitClose()
        }
}

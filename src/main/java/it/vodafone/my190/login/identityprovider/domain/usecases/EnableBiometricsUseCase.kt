/*
 * Wraps the identity provider's login callback as a Flow of BiometricsResult for enabling
 * biometrics. The result code is mapped inside the callback, and the flow stays open until its
 * collector cancels it.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import androidx.compose.runtime.internal.StabilityInferred

import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.domain.models.BiometricsResult

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@StabilityInferred(parameters = 0)
class EnableBiometricsUseCase(
    private val identityProvider: IdentityProvider
) : BiometricsBaseUseCase() {
    fun enableBiometrics(): Flow<BiometricsResult?> =
        callbackFlow {
            identityProvider.login { idpResult ->
                when (idpResult.code) {
                    200 -> {
                        trySend(BiometricsResult.Success)
                        // Runs only after Success has been emitted; the pending authentication is
                        // then cancelled with the flag false.
                        identityProvider.cancelAuthentication(false)
                    }

                    // Here 5001 means NotEnrolled and 5006 goes through the sub-code mapping,
                    // whereas in the disable flow 5001 is the sub-code path.
                    5001 -> {
                        trySend(BiometricsResult.NotEnrolled)
                    }

                    5006 -> {
                        sendBiometricsResult(this, idpResult.subCode)
                    }

                    else -> {
                        trySend(BiometricsResult.UnKnownError)
                    }
                }
            }
            // Without awaitClose the callbackFlow would fail as soon as login returned, before the
            // callback could deliver a result.
            awaitClose()
        }
}

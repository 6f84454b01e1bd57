/*
 * Maps identity-provider sub-codes onto BiometricsResult values and pushes them into a producer
 * channel, for subclasses that turn provider callbacks into flows.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import androidx.compose.runtime.internal.StabilityInferred

import it.vodafone.my190.login.identityprovider.domain.models.BiometricsResult

import kotlinx.coroutines.channels.ProducerScope

@StabilityInferred(parameters = 0)
open class BiometricsBaseUseCase {
    /**
     * Meant to be called from inside a callbackFlow block, passing that block's scope, so the
     * result reaches the flow's collector.
     */
    fun sendBiometricsResult(
        sendProducerScope: ProducerScope<BiometricsResult>,
        subCode: Int?
    ) {
        // Sub-codes 5013, 5014 and 5016 all become Cancel, 5017 becomes Lockout and 5018
        // PermanentLockout; any other value, including null, becomes UnKnownError.
        when (subCode) {
            5014, BIOMETRIC_CANCELED_BY_CLO, 5013 -> sendProducerScope.trySend(
                BiometricsResult.Cancel
            )

            BIOMETRIC_LOCKOUT -> sendProducerScope.trySend(BiometricsResult.Lockout)

            BIOMETRIC_LOCKOUT_PERMANENT -> sendProducerScope.trySend(BiometricsResult.PermanentLockout)

            else -> sendProducerScope.trySend(BiometricsResult.UnKnownError)
        }
    }

    companion object {
        private const val BIOMETRIC_CANCELED_BY_CLO = 5016
        private const val BIOMETRIC_LOCKOUT = 5017
        private const val BIOMETRIC_LOCKOUT_PERMANENT = 5018
    }
}

/*
 * Maps the challenge API response into a closed result: Valid with a non-blank challenge id, or
 * Invalid otherwise.
 */
package it.vodafone.my190.iservices.esimswap.data.models

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimChallengeResponseApiModel

sealed class ESimChallenge {
    data class Invalid(
        val code: String? = null,
        private val message: String? = null
    ) : ESimChallenge()

    data class Valid(
        val challenge: String
    ) : ESimChallenge()

    companion object {
        /**
         * A null model, a null id or a blank id such as "  " each give Invalid with no code or
         * message.
         */
        fun fromApiModel(
            apiModel: ESimChallengeResponseApiModel?): ESimChallenge =
            apiModel
                ?.challengeId
                ?.takeIf { it.isNotBlank() }
                ?.let { ESimChallenge.Valid(it) }
                ?: ESimChallenge.Invalid()
    }
}

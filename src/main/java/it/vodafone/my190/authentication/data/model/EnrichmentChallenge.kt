/*
 * Converts a challenge response into Valid when challengeId has non-whitespace text, otherwise
 * into Invalid with no code or message.
 */
package it.vodafone.my190.authentication.data.model

import it.vodafone.my190.authentication.data.source.model.EnrichmentChallengeResponseApiModel

sealed class EnrichmentChallenge {
  data class Valid(val challenge: String) : EnrichmentChallenge()
  data class Invalid(val code: String? = null, val message: String? = null) : EnrichmentChallenge()

  companion object {
    fun fromApiModel(apiModel: EnrichmentChallengeResponseApiModel?): EnrichmentChallenge {
      val challengeId = apiModel?.challengeId?.takeIf { it.isNotBlank() }
      // The inner return exits fromApiModel directly with Valid.
      return challengeId?.let { return Valid(it) } ?: Invalid()
    }
  }
}

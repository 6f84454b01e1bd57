/*
 * Holds a challenge id together with an authorization header and token; extractChallengeId only
 * reads the id and gives null for a null response.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.multifactorauth.data.remote.model.challenge.MFAChallengeResponseApiModel

data class MFAChallenge(
    var authorization: Authorization,
    var challengeId: String,
) {
    data class Authorization(
        var header: String,
        var token: String
    )

    companion object {
        fun extractChallengeId(response: MFAChallengeResponseApiModel?): String? {
            return response?.id
        }
    }
}

/*
 * Gson-mapped reply that carries only an enrichment challenge id.
 */
package it.vodafone.my190.authentication.data.source.model

import com.google.gson.annotations.SerializedName

data class EnrichmentChallengeResponseApiModel(
    @SerializedName("challengeId") val challengeId: String?
)

/*
 * Update payload made of a contactId plus a list of UpdateAgreementItem entries, serialized by
 * Gson under the annotated keys.
 */
package it.vodafone.my190.consentsoppositions.data.models

import com.google.gson.annotations.SerializedName

data class UpdateAgreementsApiModel(
    @SerializedName("contactId")
    val contactId: String,
    @SerializedName("updateAgreementItems")
    val updateAgreementItems: List<UpdateAgreementItem>
)

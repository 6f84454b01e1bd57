/*
 * A single change that sets the agreement with this id to the given boolean value.
 */
package it.vodafone.my190.consentsoppositions.data.models

import com.google.gson.annotations.SerializedName

data class UpdatedAgreement(
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: Boolean
)

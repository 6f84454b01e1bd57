/*
 * Pairs an item with its agreement changes; agreements is var and can be reassigned after
 * construction.
 */
package it.vodafone.my190.consentsoppositions.data.models

import com.google.gson.annotations.SerializedName

data class UpdateAgreementItem(
    @SerializedName("item")
    val item: String,
    @SerializedName("agreements")
    var agreements: List<UpdatedAgreement>
)

/*
 * Groups the consents and oppositions returned for one item string; both lists use the same
 * Agreement shape.
 */
package it.vodafone.my190.consentsoppositions.data.models

import com.google.gson.annotations.SerializedName

data class RetrieveAgreementsResponseApiModelItem(
    @SerializedName("item")
    val item: String,
    @SerializedName("consents")
    val consents: List<Agreement>,
    @SerializedName("oppositions")
    val oppositions: List<Agreement>
)

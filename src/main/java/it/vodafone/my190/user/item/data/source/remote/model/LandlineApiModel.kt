/*
 * Gson model of one landline entry: item and subscription identifiers, connection type, nested
 * product sections and warnings. A missing list arrives as null, not as an empty list.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class LandlineApiModel(

    @SerializedName("item")
    val item: String?,

    @SerializedName("subscriptionId")
    val subscriptionId: String?,

    @SerializedName("connectionType")
    val connectionType: String?,

    @SerializedName("sections")
    val sections: List<ProductSectionApiModel>?,

    @SerializedName("warnings")
    val warnings: List<String>?

)

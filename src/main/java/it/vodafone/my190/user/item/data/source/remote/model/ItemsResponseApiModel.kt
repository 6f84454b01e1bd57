/*
 * Top-level response body, holding separate SIM and landline item lists, either of which may be
 * null.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class ItemsResponseApiModel(

    @SerializedName("simItems")
    val simItems: List<SimApiModel>?,

    @SerializedName("landlineItems")
    val landlineItems: List<LandlineApiModel>?

)

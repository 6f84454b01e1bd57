/*
 * Gson binds each field to the same-named JSON key. All four are declared non-null, unlike the
 * nullable fields of SimDetails.
 */
package it.vodafone.my190.useritem.data.model.dto

import com.google.gson.annotations.SerializedName

data class SimDetailsResponseApiModel(
    @SerializedName("pin")
    val pin: String,
    @SerializedName("puk")
    val puk: String,
    @SerializedName("activationCode")
    val activationCode: String,
    @SerializedName("magnoliaConfirmationCode")
    val magnoliaConfirmationCode: String
)

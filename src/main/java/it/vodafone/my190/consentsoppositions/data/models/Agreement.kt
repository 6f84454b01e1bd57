/*
 * One consent or opposition entry parsed by Gson from JSON: identifier, name, short and long
 * descriptions, and a boolean status.
 */
package it.vodafone.my190.consentsoppositions.data.models

import com.google.gson.annotations.SerializedName

data class Agreement(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("longDescription")
    val longDescription: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: Boolean
)

/*
 * Holds one entry parsed by Gson from the JSON keys "type" and "description".
 */
package it.vodafone.my190.welcome.data.model

import com.google.gson.annotations.SerializedName

data class PermissionWelcomeItem(
    @SerializedName("type")
    val type: String,

    @SerializedName("description")
    val description: String
)

/*
 * Gson model of a header's title, description and image; any field missing from the JSON stays
 * null.
 */
package it.vodafone.my190.smartbackup.data.datasources.models

import com.google.gson.annotations.SerializedName

data class Header(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("image") val image: String?
)

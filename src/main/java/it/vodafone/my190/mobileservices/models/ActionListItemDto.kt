/*
 * Gson model pairing an optional action URL with its optional title.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class ActionListItemDto (
    @SerializedName("actionURL") val actionURL: String?,
    @SerializedName("title") val title: String?
)

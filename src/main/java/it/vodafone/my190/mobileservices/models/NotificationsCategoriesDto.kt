/*
 * Pairs a category id with its icon, either of which is null when missing.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class NotificationsCategoriesDto(
    @SerializedName("id") val id: String?,
    @SerializedName("icon") val icon: String?,
)

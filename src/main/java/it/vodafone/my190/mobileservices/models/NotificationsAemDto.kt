/*
 * Holds the notification categories that Gson reads from the JSON "categories" array.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class NotificationsAemDto(
    @SerializedName("categories") val notificationsCategories: List<NotificationsCategoriesDto>?,
)

/*
 * Maps a nullable category DTO to NotificationsCategories. A null DTO, or a null id or icon, gives
 * empty strings.
 */
@file:JvmName("NotificationsCategoriesKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.NotificationsCategoriesDto

fun NotificationsCategoriesDto?.toNotificationsCategories(): NotificationsCategories = if (this != null) {
    NotificationsCategories(
        id = id ?: "",
        icon = icon ?: "",
    )
} else {
    NotificationsCategories()
}

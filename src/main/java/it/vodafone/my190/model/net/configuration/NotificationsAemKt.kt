/*
 * Maps a nullable notifications DTO to NotificationsAem, converting each category in order. A null
 * DTO or a null category list gives an empty list.
 */
@file:JvmName("NotificationsAemKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.NotificationsAemDto

fun NotificationsAemDto?.toNotificationsAem(): NotificationsAem = if (this != null) {
    NotificationsAem(
        notificationsCategories = notificationsCategories?.map { it.toNotificationsCategories() } ?: emptyList(),
    )
} else {
    NotificationsAem()
}

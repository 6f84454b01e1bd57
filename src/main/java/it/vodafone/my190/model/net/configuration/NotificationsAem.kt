package it.vodafone.my190.model.net.configuration

/**
 * Container of notification categories.
 *
 * Converted from [it.vodafone.my190.mobileservices.models.NotificationsAemDto] by
 * [toNotificationsAem].
 *
 * @property notificationsCategories Notification categories, each with its icon
 */
data class NotificationsAem(
    val notificationsCategories: List<NotificationsCategories> = emptyList(),
)

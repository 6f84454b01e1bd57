package it.vodafone.my190.model.net.configuration

/**
 * A single notification category.
 *
 * Converted from [it.vodafone.my190.mobileservices.models.NotificationsCategoriesDto] by
 * [toNotificationsCategories].
 *
 * @property id Category identifier
 * @property icon Icon of the category
 */
data class NotificationsCategories(
    val id: String = "",
    val icon: String = "",
)

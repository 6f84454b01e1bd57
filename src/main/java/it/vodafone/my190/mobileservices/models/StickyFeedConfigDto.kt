/*
 * Nests the sticky notifications reminder settings two levels deep, under "configuration" and then
 * "enable_notifications_reminder", so callers must null-check both levels before reading them.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class StickyFeedConfigDto(
    @SerializedName("configuration") val configuration: StickyFeedAdditionalParamsDto?
) {
    data class StickyFeedAdditionalParamsDto(
        @SerializedName("enable_notifications_reminder") val stickyNotificationsReminder: StickyNotificationsReminderDto?
    ) {
        /**
         * The flags and timings are non-null primitives, so they have no absent state.
         */
        data class StickyNotificationsReminderDto(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("enabled_on_notifications") val enabledOnNotifications: Boolean,
            @SerializedName("arise_interval") val ariseInterval: Int,
            @SerializedName("display_delay") val displayDelay: Int
        )
    }
}

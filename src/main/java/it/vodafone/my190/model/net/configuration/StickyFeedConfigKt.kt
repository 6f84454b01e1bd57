/*
 * Converts nullable DTOs into the StickyFeedConfig model from the top down: toStickyFeedConfig
 * calls toStickyFeedAdditionalParams, which calls toStickyNotificationsReminder. At each level a
 * null DTO becomes the default-constructed model, so a missing config or sub-object yields a
 * disabled reminder with zero interval and delay, never a null. The JvmName annotation fixes the
 * class name Java callers use for these top-level functions.
 */
@file:JvmName("StickyFeedConfigKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.StickyFeedConfigDto

fun toStickyFeedAdditionalParams(stickyFeedAdditionalParamsDto: StickyFeedConfigDto.StickyFeedAdditionalParamsDto?): StickyFeedConfig.StickyFeedAdditionalParams = if(stickyFeedAdditionalParamsDto != null){
	StickyFeedConfig.StickyFeedAdditionalParams(toStickyNotificationsReminder(stickyFeedAdditionalParamsDto.stickyNotificationsReminder))
}else{
	StickyFeedConfig.StickyFeedAdditionalParams()
}

fun toStickyFeedConfig(stickyFeedConfigDto: StickyFeedConfigDto?): StickyFeedConfig = if(stickyFeedConfigDto != null){
	StickyFeedConfig(toStickyFeedAdditionalParams(stickyFeedConfigDto.configuration))
}else{
	StickyFeedConfig()
}

fun toStickyNotificationsReminder(stickyNotificationsReminderDto: StickyFeedConfigDto.StickyFeedAdditionalParamsDto.StickyNotificationsReminderDto?): StickyFeedConfig.StickyFeedAdditionalParams.StickyNotificationsReminder = if(stickyNotificationsReminderDto != null){
	StickyFeedConfig.StickyFeedAdditionalParams.StickyNotificationsReminder(stickyNotificationsReminderDto.enabled,stickyNotificationsReminderDto.enabledOnNotifications,stickyNotificationsReminderDto.ariseInterval,stickyNotificationsReminderDto.displayDelay)
}else{
	StickyFeedConfig.StickyFeedAdditionalParams.StickyNotificationsReminder()
}

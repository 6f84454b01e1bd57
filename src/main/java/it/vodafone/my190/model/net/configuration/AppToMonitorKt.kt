/*
 * Builds AppToMonitor from its DTO, turning a null dto or any null field into empty strings.
 */
package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.AppToMonitorDto

fun toAppToMonitor(dto: AppToMonitorDto?): AppToMonitor =
    dto?.let {
        AppToMonitor(
            androidAppId = dto.androidAppId ?: "",
            id = dto.id ?: ""
        )
    } ?: AppToMonitor()

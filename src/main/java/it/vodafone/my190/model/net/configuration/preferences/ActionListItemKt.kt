/*
 * Builds an ActionListItem from its DTO, replacing a null URL or title with "".
 */
package it.vodafone.my190.model.net.configuration.preferences

import it.vodafone.my190.mobileservices.models.ActionListItemDto

fun toActionListItem(actionListItemDto: ActionListItemDto): ActionListItem = ActionListItem(actionListItemDto.actionURL ?: "",actionListItemDto.title ?: "")

/*
 * Maps a SectionsItemDto: a null label becomes "", a null action list becomes an empty list, and
 * each action is converted in order.
 */
package it.vodafone.my190.model.net.configuration.preferences

import it.vodafone.my190.mobileservices.models.SectionsItemDto

fun toSectionsItem(sectionsItemDto: SectionsItemDto): SectionsItem{
	val byz = sectionsItemDto.groupLabel ?: ""
	val hey = mutableListOf<ActionListItem>()
	sectionsItemDto.actionList?.let { it.forEach {
		hey.add(toActionListItem(it))
	} }
	return SectionsItem(byz,hey)
}

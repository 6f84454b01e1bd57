/*
 * Maps a nullable selectors DTO, turning null titles into "" and passing items to toSelectorItems.
 * A null DTO gives all defaults.
 */
@file:JvmName("SelectorsKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.SelectorsDto

fun SelectorsDto?.toSelectors(): Selectors = if (this != null) {
    Selectors(
        sectionTitle = sectionTitle ?: "",
        sectionSubtitle = sectionSubtitle ?: "",
        items = items.toSelectorItems(),
    )
} else {
    Selectors()
}

/*
 * Wraps an optional news category items DTO, exposes the names of its items, and bases equality,
 * hash code and string form only on that DTO.
 */
package it.vodafone.my190.news.navigationcontainer.model

import it.vodafone.mynews.landing.model.dto.NewsCategoryItemsDto

class FocusedNewsContainer(
    private val newsCategoryItemsDto: NewsCategoryItemsDto?,
) {
    /**
     * A null DTO or null item list gives an empty list. A null item or null name becomes an empty
     * string, so the list keeps one entry per item.
     */
    val categoryNames: List<String> =
        newsCategoryItemsDto?.items?.map { it?.name ?: "" } ?: emptyList<String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusedNewsContainer) return false

        // categoryNames is derived from the DTO, so comparing the DTO alone also covers it.
        if (newsCategoryItemsDto != other.newsCategoryItemsDto) return false

        return true
    }

    override fun hashCode(): Int {
        return newsCategoryItemsDto.hashCode()
    }

    override fun toString(): String {
        return "FocusedNewsContainer(newsCategoryItemsDto=$newsCategoryItemsDto)"
    }
}

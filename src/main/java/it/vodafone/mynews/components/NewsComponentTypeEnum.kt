/*
 * Known article component kinds, with EMPTY standing in for any unrecognised type.
 */
package it.vodafone.mynews.components

internal enum class NewsComponentTypeEnum {

    TITLE,

    PARAGRAPH,

    CITATION,

    GALLERY,

    IMAGE,

    GIF,

    HERO,

    BULLETLIST,

    EMPTY;

    companion object {
        /**
         * Matching is exact and case-sensitive: "TITLE" maps to TITLE, while "title" or null give
         * EMPTY.
         */
        fun fromValue(value: String?) =
            value?.run {
                (NewsComponentTypeEnum.values().map { it.name }.contains(value)).run {
                    if (this)
                        NewsComponentTypeEnum.valueOf(value)
                    else
                        EMPTY
                }
            } ?: EMPTY

    }
}

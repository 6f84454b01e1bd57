/*
 * Plain holder of three tagging strings, one per middle-card position, with value equality. Unlike
 * the other models here, it carries no SerializedName keys.
 */
package it.vodafone.my190.banner.middlecards.data.source.remote

class MiddleCardTagInfo(
    val leftTagging: String?,
    val topRightTagging: String?,
    val bottomRightTagging: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleCardTagInfo) return false
        if (leftTagging != other.leftTagging) return false
        if (topRightTagging != other.topRightTagging) return false
        if (bottomRightTagging != other.bottomRightTagging) return false

        return true
    }

    /**
     * Folds the left, top-right and bottom-right tags in that order, with null counting as 0,
     * matching the fields equals checks.
     */
    override fun hashCode(): Int {
        var result = leftTagging?.hashCode() ?: 0
        result = 31 * result + (topRightTagging?.hashCode() ?: 0)
        result = 31 * result + (bottomRightTagging?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiddleCardTagInfo(leftTagging=$leftTagging, topRightTagging=$topRightTagging, " +
                "bottomRightTagging=$bottomRightTagging)"
    }
}

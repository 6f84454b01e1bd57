/*
 * Wraps the cluster found under the "middle-card" key, which is null when that key is missing.
 */
package it.vodafone.my190.banner.middlecards.data.source.remote

import com.google.gson.annotations.SerializedName

class MiddleCardsResult(
    @SerializedName("middle-card")
    val middleCards: MiddleCardCluster?
) {

    /**
     * MiddleCardCluster does not override equals, so clusters compare by identity. Two separately
     * parsed results with identical cards are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleCardsResult) return false
        if (middleCards != other.middleCards) return false

        return true
    }

    override fun hashCode(): Int {
        return middleCards?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MiddleCardsResult(middleCards=$middleCards)"
    }
}

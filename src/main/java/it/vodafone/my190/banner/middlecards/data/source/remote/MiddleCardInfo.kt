/*
 * Gson model for the info block of a middle card: the value with its unit and color, and a
 * description with its own color. Equality, hashing and toString cover all five fields.
 */
package it.vodafone.my190.banner.middlecards.data.source.remote

import com.google.gson.annotations.SerializedName

class MiddleCardInfo {

    @SerializedName("value")
    val value: String? = null

    @SerializedName("valueColor")
    val valueColor: String? = null

    @SerializedName("valueUnit")
    val valueUnit: String? = null

    @SerializedName("valueDescription")
    val valueDescription: String? = null

    @SerializedName("valueDescriptionColor")
    val valueDescriptionColor: String? = null

    /**
     * Equal only if all five strings match, with null matching null. MiddleCardData.equals relies
     * on this to compare its info.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleCardInfo) return false
        if (value != other.value) return false
        if (valueColor != other.valueColor) return false
        if (valueUnit != other.valueUnit) return false
        if (valueDescription != other.valueDescription) return false
        if (valueDescriptionColor != other.valueDescriptionColor) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as MiddleCardData. If only value is set, the result is
     * value.hashCode() multiplied by 31 four times, that is value.hashCode() * 923521, with Int
     * overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (valueColor?.hashCode() ?: 0)
        result = 31 * result + (valueUnit?.hashCode() ?: 0)
        result = 31 * result + (valueDescription?.hashCode() ?: 0)
        result = 31 * result + (valueDescriptionColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiddleCardInfo(value=$value, valueColor=$valueColor, valueUnit=$valueUnit, " +
                "valueDescription=$valueDescription, valueDescriptionColor=$valueDescriptionColor)"
    }
}

package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorCounter

class CounterApiModel(
    @SerializedName("label") val label: String?,
    @SerializedName("labelDesc") val labelDesc: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("unitLabel") val unitLabel: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("counterType") val counterType: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("consumedQuota") val consumedQuota: Double?,
    @SerializedName("remainingQuota") val remainingQuota: Double?,
    @SerializedName("totalQuota") val totalQuota: Double?,
    @SerializedName("unlimited") val unlimited: Boolean
) {
    // Unlimited counters are always shown as full (100 of 100).
    fun toDomain() = ProductSelectorCounter(
        unit.orEmpty(),
        if (unlimited) 100.0 else remainingQuota ?: 0.0,
        if (unlimited) 100.0 else totalQuota ?: 0.0,
        unlimited
    )

    /**
     * Two counters are equal only when all twelve fields match; the checks stop at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only another CounterApiModel can pass this check.
        if (other !is CounterApiModel) return false

        if (label != other.label) return false
        if (labelDesc != other.labelDesc) return false
        if (unit != other.unit) return false
        if (unitLabel != other.unitLabel) return false
        if (icon != other.icon) return false
        if (counterType != other.counterType) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (consumedQuota != other.consumedQuota) return false
        if (remainingQuota != other.remainingQuota) return false
        if (totalQuota != other.totalQuota) return false
        if (unlimited != other.unlimited) return false

        return true
    }

    /**
     * Folds the fields into one Int. It starts with label's hash, then for each next field
     * multiplies by 31 and adds that field's hash, with null counting as 0. For example, hashes 1
     * then 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (labelDesc?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (unitLabel?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (counterType?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (consumedQuota?.hashCode() ?: 0)
        result = 31 * result + (remainingQuota?.hashCode() ?: 0)
        result = 31 * result + (totalQuota?.hashCode() ?: 0)
        // A Boolean hashes to 1231 when true and 1237 when false.
        result = 31 * result + unlimited.hashCode()
        return result
    }

    override fun toString(): String {
        return "CounterApiModel(label=$label, labelDesc=$labelDesc, unit=$unit, unitLabel=$unitLabel, " +
            "icon=$icon, counterType=$counterType, startDate=$startDate, endDate=$endDate, " +
            "consumedQuota=$consumedQuota, remainingQuota=$remainingQuota, totalQuota=$totalQuota, " +
            "unlimited=$unlimited)"
    }
}

/*
 * Holds whether an offer can be deactivated, whether it is being deactivated, and a deactivation
 * date kept private, so the date shows only in toString yet still affects equality. Example hash:
 * true, null, false gives 31 * (31 * 1231 + 0) + 1237 = 1184228.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

class DeactivationInfo(
    val canBeDeactivated: Boolean,
    private val deactivationDate: String?,
    val isInDeactivation: Boolean
) {
    override fun toString(): String {
        return "DeactivationInfo(canBeDeactivated=$canBeDeactivated, " +
                "deactivationDate=$deactivationDate, " +
                "isInDeactivation=$isInDeactivation)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeactivationInfo) return false

        if (canBeDeactivated != other.canBeDeactivated) return false
        if (deactivationDate != other.deactivationDate) return false
        if (isInDeactivation != other.isInDeactivation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = canBeDeactivated.hashCode()
        result = 31 * result + (deactivationDate?.hashCode() ?: 0)
        result = 31 * result + isInDeactivation.hashCode()
        return result
    }
}

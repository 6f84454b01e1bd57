/*
 * Groups a nullable description, discount list and disclaimer with value-based toString, equals
 * and hashCode. discounts is a star-projected List, so its elements are untyped here, and
 * comparing and hashing it defers to each element's own methods.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

class DiscountInfo(
    val description: String?,
    val discounts: List<*>?,
    val disclaimer: String?
) {
    override fun toString(): String {
        return "DiscountInfo(description=$description, " +
                "discounts=$discounts, disclaimer=$disclaimer)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountInfo) return false

        if (description != other.description) return false
        // List equality is element-wise and order-sensitive, so the same discounts in another
        // order are unequal.
        if (discounts != other.discounts) return false
        if (disclaimer != other.disclaimer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (discounts?.hashCode() ?: 0)
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        return result
    }
}

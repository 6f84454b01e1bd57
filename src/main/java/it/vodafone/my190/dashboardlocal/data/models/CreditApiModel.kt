/*
 * Carries one credit entry from the JSON and maps it to a ProductSelectorCredit; equals, hashCode
 * and toString cover the icon, name and amount.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorCredit
import it.vodafone.my190.utils.getResourceUri

class CreditApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("amountValue") val amountValue: String?
) {
    /**
     * A missing icon is replaced by the resource URI of ic_default, and a missing name or amount
     * by an empty string. amountValue stays text and is not parsed here.
     */
    fun toDomain() = ProductSelectorCredit(
        icon ?: R.drawable.ic_default.getResourceUri(),
        name.orEmpty(),
        amountValue.orEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditApiModel) return false

        if (icon != other.icon) return false
        if (name != other.name) return false
        if (amountValue != other.amountValue) return false

        return true
    }

    /**
     * Uses the same 31-based fold as the other models, with a null field adding 0.
     */
    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (amountValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreditApiModel(icon=$icon, name=$name, amountValue=$amountValue)"
    }
}

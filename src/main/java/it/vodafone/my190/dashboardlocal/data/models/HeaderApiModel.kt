/*
 * Carries a product card header from the JSON and maps it to a ProductSelectorItemHeader. The four
 * string fields also drive equals, hashCode and toString.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader
import it.vodafone.my190.utils.getResourceUri

class HeaderApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("item") val item: String?,
    @SerializedName("info") val info: String?
) {
    /**
     * The icon is wrapped as ImageResource.Remote even when it falls back to the ic_default
     * resource URI. A null type, item or info becomes an empty string.
     */
    fun toDomain() = ProductSelectorItemHeader(
        ImageResource.Remote(icon ?: R.drawable.ic_default.getResourceUri()),
        type.orEmpty(),
        item.orEmpty(),
        info.orEmpty()
    )

    /**
     * Compares icon, type, item and info in that order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderApiModel) return false

        if (icon != other.icon) return false
        if (type != other.type) return false
        if (item != other.item) return false
        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeaderApiModel(icon=$icon, type=$type, item=$item, info=$info)"
    }
}

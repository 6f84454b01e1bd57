/*
 * Carries a footer button from the JSON and builds a ProductSelectorItemFooter from it with a
 * caller-given msisdn and click action. The anchor takes part only in equality, hashing and
 * printing.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemFooter

class FooterApiModel(
    @SerializedName("style") val style: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("anchor") val anchor: AnchorApiModel?
) {
    /**
     * The footer counts as outline only when style is exactly "outline"; null or any other value,
     * including another letter case, gives false. The action is wrapped in a new lambda that calls
     * it on each invocation.
     */
    fun toDomain(msisdn: String?, action: () -> Unit) = ProductSelectorItemFooter(
        style == "outline",
        text.orEmpty(),
        msisdn
    ) { action() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterApiModel) return false

        if (style != other.style) return false
        if (text != other.text) return false
        if (anchor != other.anchor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = style?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (anchor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FooterApiModel(style=$style, text=$text, anchor=$anchor)"
    }
}

/*
 * Carries the body of one product selector item; only title and contentType are required, and the
 * other fields default to null, or to false for isNegativeAmount.
 */
package it.vodafone.my190.dashboardlocal.domain.models.productselector

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.common.images.ImageResource

/**
 * Data class equality and copy cover all ten properties.
 */
@StabilityInferred(parameters = 0)
data class ProductSelectorItemContent(
    val iconRes: ImageResource? = null,
    val title: String,
    val contentType: ContentType,
    val description: String? = null,
    val info: String? = null,
    val amountValue: ProductSelectorCounter? = null,
    val progress: Int? = null,
    val isNegativeAmount: Boolean = false,
    val subtitle: String? = null,
    val msisdn: String? = null
)

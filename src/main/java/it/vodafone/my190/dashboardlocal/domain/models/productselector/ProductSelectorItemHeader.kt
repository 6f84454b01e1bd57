package it.vodafone.my190.dashboardlocal.domain.models.productselector

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.common.images.ImageResource

/**
 * Only icon and msisdn are required; title and info default to empty strings, never null.
 */
@StabilityInferred(parameters = 0)
data class ProductSelectorItemHeader(
    val icon: ImageResource,
    val title: String = "",
    val msisdn: String,
    val info: String = "",
)

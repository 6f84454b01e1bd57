/*
 * Holds the footer button of a product selector item; only textButton is required, and the default
 * click handler ignores its Int.
 */
package it.vodafone.my190.dashboardlocal.domain.models.productselector

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ProductSelectorItemFooter(
    val isNegativeButton: Boolean = false,
    val textButton: String,
    val msisdn: String? = null,
    val onButtonClick: (Int) -> Unit = {}
)

package it.vodafone.my190.dashboardlocal.domain.models.productselector

/**
 * Residual credit row of a roaming card: icon URL, label and formatted amount.
 */
data class ProductSelectorCredit(
    val icon: String,
    val title: String,
    val value: String
)

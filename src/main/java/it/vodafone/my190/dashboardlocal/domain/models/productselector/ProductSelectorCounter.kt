package it.vodafone.my190.dashboardlocal.domain.models.productselector

/**
 * Both quotas share one unit. isIllimited defaults to false unless set.
 */
data class ProductSelectorCounter(
    val unit: String,
    val remainingQuota: Double,
    val totalQuota: Double,
    val isIllimited: Boolean = false
)

package it.vodafone.my190.iservices.activeoffers.models

/**
 * The section of the list listing all products, grouped by some criteria
 *
 * @property title The title
 * @property subTitle The sub-title
 * @property productCards The products
 */
data class UISection(
    val title: String? = null,
    val subTitle: String? = null,
    val productCards: List<ProductCard>
)

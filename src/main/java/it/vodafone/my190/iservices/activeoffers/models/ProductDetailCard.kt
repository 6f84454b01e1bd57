package it.vodafone.my190.iservices.activeoffers.models

import it.vodafone.my190.iservices.activeoffersdetails.models.DetailCardType

/**
 * Only productId is required. Text fields default to empty strings, flags to false and callbacks
 * to null.
 */
open class ProductDetailCard(
    val productId: String,
    val type: DetailCardType = DetailCardType.NONE,
    val title: String = "",
    val icon: Int? = null,
    val description: String = "",
    val discounts: List<Any>? = null,
    val disclaimer: String = "",
    val showButton: Boolean? = false,
    val buttonLabel: String = "",
    val showActionDetails: Boolean? = false,
    val actionDetailsLabel: String = "",
    val onActionButtonClick: ((String) -> Unit)? = null,
    val onUpgradeButtonClicked: ((String?, String?) -> Unit)? = null
) : ProductCard()

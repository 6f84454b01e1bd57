/*
 * Immutable model for a product detail card, usable wherever a ProductCard is expected. Every
 * property except productId has a default, so callers pass only the values they need.
 */
package it.vodafone.my190.iservices.activeoffers.models

import android.view.View
import it.vodafone.my190.iservices.activeoffersdetails.models.DetailCardType
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface

/**
 * The upgrade callback gets the clicked view together with a deactivation request that may be
 * null.
 */
open class ProductDetailCard(
    val productId: String,
    val type: DetailCardType = DetailCardType.NONE,
    val title: String = "",
    val icon: Int? = null,
    val description: String = "",
    val discounts: List<*>? = null,
    val disclaimer: String = "",
    val showButton: Boolean? = false,
    val buttonLabel: String = "",
    val showActionDetails: Boolean? = false,
    val actionDetailsLabel: String = "",
    val onActionButtonClick: ((View) -> Unit)? = null,
    val onUpgradeButtonClicked: ((View, ProductDeactivationRequestInterface?) -> Unit)? = null
) : ProductCard()

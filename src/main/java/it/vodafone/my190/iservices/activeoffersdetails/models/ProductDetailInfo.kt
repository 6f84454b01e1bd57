/*
 * Groups a product detail header, its list of UI sections in order, and a footer.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

import it.vodafone.my190.iservices.activeoffers.models.UISection

data class ProductDetailInfo(
    val header: ProductDetailHeader,
    val sections: List<UISection>,
    val footer: ProductDetailFooter
)

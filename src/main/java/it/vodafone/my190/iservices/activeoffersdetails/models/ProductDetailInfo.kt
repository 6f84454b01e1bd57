package it.vodafone.my190.iservices.activeoffersdetails.models

/**
 * Header, sections and footer are all required. Sections may be an empty list.
 */
data class ProductDetailInfo(
    val header: ProductDetailHeader,
    val sections: List<ProductDetailSection>,
    val footer: ProductDetailFooter
)

/*
 * Holds the visibility flag, texts and anchor link of a product detail footer.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

data class ProductDetailFooter(
    val isVisible: Boolean,
    val title: String,
    val description: String,
    val buttonLabel: String,
    val anchorUrl: String
)

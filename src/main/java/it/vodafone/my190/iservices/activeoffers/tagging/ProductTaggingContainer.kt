package it.vodafone.my190.iservices.activeoffers.tagging

import it.vodafone.my190.iservices.activeoffers.models.IServiceCard
import it.vodafone.my190.iservices.activeoffers.models.ProductCard
import it.vodafone.my190.iservices.activeoffers.models.ProductDetailCard
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationDialogResult

/**
 * Tagging map for a product offer: the offer's identification (`productInfo` via
 * [ProductTagging.productInfoTags], per card type) merged with the category/price block
 * ([ProductTagging.categoryPriceTags]). Unknown card types contribute no `productInfo`.
 */
fun ProductCard.withProductTagging(
    primaryCategory: String,
    subCategory1: String,
): Map<String, Any> {
    // Checked in this order, so a card that is both types is tagged as an IServiceCard, using id
    // rather than productId. Other card types get no productInfo block.
    val identification = when (this) {
        is IServiceCard -> ProductTagging.productInfoTags(id, title, description)
        is ProductDetailCard -> ProductTagging.productInfoTags(productId, title, description)
        else -> emptyMap()
    }
    // The two maps have no keys in common, so the merge drops nothing; category and price are
    // always present, even when productInfo is not.
    return identification + ProductTagging.categoryPriceTags(primaryCategory, subCategory1)
}

/**
 * Offer identification + category/price tagging for the deactivation flow, built from the
 * same [ProductTagging.productInfoTags] and [ProductTagging.categoryPriceTags] blocks.
 */
fun ProductDeactivationDialogResult.withDeactivationTagging(
    primaryCategory: String,
    subCategory1: String,
): Map<String, Any> =
    ProductTagging.productInfoTags(taggingId, productName, description) +
        ProductTagging.categoryPriceTags(primaryCategory, subCategory1)

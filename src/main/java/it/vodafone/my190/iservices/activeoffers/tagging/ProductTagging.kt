package it.vodafone.my190.iservices.activeoffers.tagging

/**
 * Tagging payload builders for product offers.
 *
 * Two blocks are built here and merged by the caller:
 * - `productInfo`: [productInfoTags] (product id/name/details),
 * - `category` + `price`: [categoryPriceTags] (category labels + zeroed price block).
 */
object ProductTagging {

    /** `category` + `price` blocks. The price values are always zero. */
    fun categoryPriceTags(
        primaryCategory: String,
        subCategory1: String,
    ): Map<String, Any> = mapOf(
        "category" to mapOf(
            "primaryCategory" to primaryCategory,
            "subCategory1" to subCategory1,
        ),
        "price" to mapOf(
            "upfrontPrice" to 0,
            "recurrentFullPrice" to 0,
            "recurrentDiscountedPrice" to 0,
            "recurrentFullDuration" to 0,
            "recurrentDiscountedDuration" to 0,
        ),
    )

    /** `productInfo` block: offer id/name/details. */
    fun productInfoTags(
        id: String,
        productName: String,
        details: String,
    ): Map<String, Any> = mapOf(
        "productInfo" to mapOf(
            "productID" to id,
            "productName" to productName,
            "details" to details,
        ),
    )
}

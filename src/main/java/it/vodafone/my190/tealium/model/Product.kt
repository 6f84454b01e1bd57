/*
 * Bundles product info, category and price for Gson serialization, and its factories build every
 * part from the same offer. The voice and active-offer factories differ only in the subCategory1
 * text, and toArray wraps a product for callers that need an array.
 */
package it.vodafone.my190.tealium.model

import com.google.gson.annotations.SerializedName

import it.vodafone.my190.user.item.data.repository.model.offer.Offer

data class Product(
    @SerializedName("productInfo")
    private var productInfo: ProductInfo?,
    @SerializedName("category")
    private var category: Category?,
    @SerializedName("price")
    private var price: Price?
) {
    companion object {
        /**
         * A null offer still yields a Product: its ProductInfo and Price fields are all null, but
         * the fixed category is still set.
         */
        fun createVoiceProduct(offer: Offer?): Product =
            Product(
                ProductInfo.fromOffer(offer),
                Category("Consumer", "Voice"),
                Price.fromOffer(offer)
            )

        fun createActiveOfferProduct(offer: Offer?): Product =
            Product(
                ProductInfo.fromOffer(offer),
                Category("Consumer", "Offerte Attive"),
                Price.fromOffer(offer)
            )

        /**
         * This returns a one-element array.
         */
        fun toArray(product: Product): Array<Product> {
            return listOf(product).toTypedArray()
        }
    }
}

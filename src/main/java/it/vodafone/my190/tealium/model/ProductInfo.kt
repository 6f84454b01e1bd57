/*
 * Copies an offer's identifying, descriptive and date fields into a Gson-serialized product
 * record, which the Product factories use.
 */
package it.vodafone.my190.tealium.model

import com.google.gson.annotations.SerializedName

import it.vodafone.my190.user.item.data.repository.model.offer.Offer

data class ProductInfo(
    @SerializedName("productID")
    private var productID: String?,
    @SerializedName("productName")
    private var productName: String?,
    @SerializedName("details")
    private var details: String?,
    @SerializedName("activationDate")
    private var activationDate: String?,
    @SerializedName("expirationDate")
    private var expirationDate: String?
) {
    companion object {
        /**
         * Fields are mapped by position, so this order must match the constructor: id, name,
         * description, activation date, expiration date. A null offer gives five nulls.
         */
        fun fromOffer(offer: Offer?): ProductInfo =
            ProductInfo(
                offer?.id,
                offer?.name,
                offer?.description,
                offer?.activationDate,
                offer?.expirationDate
            )
    }
}

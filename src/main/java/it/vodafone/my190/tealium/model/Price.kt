/*
 * Gson-serialized price data whose five nullable strings all default to null; fromOffer builds one
 * from an offer.
 */
package it.vodafone.my190.tealium.model

import com.google.gson.annotations.SerializedName

import it.vodafone.my190.user.item.data.repository.model.offer.Offer

data class Price(
    @SerializedName("upfrontPrice")
    private var upfrontPrice: String? = null,

    @SerializedName("recurrentFullPrice")
    private var recurrentFullPrice: String? = null,

    @SerializedName("recurrentDiscountedPrice")
    private var recurrentDiscountedPrice: String? = null,

    @SerializedName("recurrentFullDuration")
    private var recurrentFullDuration: String? = null,

    @SerializedName("recurrentDiscountedDuration")
    private var recurrentDiscountedDuration: String? = null
) {
    companion object {
        /**
         * Passes the offer's price value by position, so it fills only upfrontPrice and the four
         * recurrent fields stay null; a null offer or null price gives an all-null Price.
         */
        fun fromOffer(offer: Offer?): Price =
            Price(offer?.price?.value)
    }
}

/*
 * Turns an offer into the header texts of the detail page, and resolves each optional part to an
 * empty string rather than null.
 */
package it.vodafone.my190.iservices.activeoffersdetails

import it.vodafone.common.StringProvider
import it.vodafone.common.locale.formatWithSuffix
import it.vodafone.my190.R
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDetailHeader
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

class ProductDetailHeaderFactory(
    private val stringProvider: StringProvider
) {

    fun createHeader(isLandline: Boolean, offer: Offer): ProductDetailHeader {
        // This is computed first because the activation date depends on it. A PPUPlan, or an offer
        // with no expiration date, gives "", otherwise the result is the label, a space and the
        // date.
        val expiration = offer.expirationDate?.takeIf { offer !is Offer.PPUPlan }?.let { stringProvider.getString(R.string.product_card_offer_details_header_exipiration_date) + " $it" }
                .orEmpty()
        return ProductDetailHeader(
            name = offer.name,
            price = offer.price?.value?.toDouble()?.formatWithSuffix("€", 2)?.takeIf { offer !is Offer.PPUPlan }.orEmpty(),
            priceFrequency = offer.price?.recurringChargePeriod?.takeIf { offer !is Offer.PPUPlan }.orEmpty(),
            expirationDate = expiration,
            // the activation date is shown only for landline base plans without an expiration date
            activationDate = if (isLandline && expiration.isEmpty() && offer is Offer.BasePlan) {
                // The condition's smart cast gives access to activationDate; a landline base plan
                // with no expiration date and an activation date gets the label plus that date.
                offer.activationDate?.let { stringProvider.getString(R.string.product_card_offer_details_header_activation_date) + " $it" }.orEmpty()
            } else {
                ""
            }
        )
    }
}

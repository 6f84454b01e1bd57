/*
 * Builds the detail page footer for an offer. Its texts come from string resources, and its link
 * is an ISERVICE anchor with identifier "offers" and a fixed icmp parameter, the same for every
 * offer.
 */
package it.vodafone.my190.iservices.activeoffersdetails

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDetailFooter
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

class ProductDetailFooterFactory(
    private val stringProvider: StringProvider
) {

    fun createFooter(isLandline: Boolean, offer: Offer) = ProductDetailFooter(
        isVisible = offer is Offer.BasePlan && !isLandline,
        title = stringProvider.getString(R.string.product_card_offer_details_footer_title),
        description = stringProvider.getString(R.string.product_card_offer_details_footer_description),
        buttonLabel = stringProvider.getString(R.string.product_card_offer_details_footer_button_label),
        anchorUrl = buildUri(
            AnchorURIManager.NativeId.ISERVICE,
            mapOf(
                "identifier" to "offers",
                "icmp" to "PRODUCT_AND_SERVICE_component"
            )
        ).toString()
    )

}

/*
 * Single entry point through which a deactivation is requested for an offer.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

import it.vodafone.my190.user.item.data.repository.model.offer.Offer

interface ProductDeactivationRequestInterface {
    fun requestDeactivation(offer: Offer)
}

/*
 * Turns an offer cluster into a UI section with its label, subtitle and one card per offer, built
 * by IServiceCardFactory.
 */
package it.vodafone.my190.iservices.activeoffers

import it.vodafone.my190.iservices.activeoffers.models.UISection
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.OfferCluster

class UISectionFactory(
    private val iServiceCardFactory: IServiceCardFactory,
) {
    /**
     * Cards keep the cluster's offer order. An empty offer list gives a section with no cards.
     */
    fun createUISection(
        item: Item,
        offerCluster: OfferCluster,
    ): UISection {
        return UISection(
            title = offerCluster.label,
            subTitle = offerCluster.subtitle,
            productCards =

                offerCluster.offers.map { offer ->
                    iServiceCardFactory.createIServiceCard(item, offer)
                },
        )
    }
}

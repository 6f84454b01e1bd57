/*
 * Narrows and enriches the repository's item stream for one msisdn. Each public method maps the
 * Flow from getItem, so every emitted item yields one result. The result is null when there is no
 * item, the item is the wrong subtype, or no matching offer is found. The private helpers do the
 * sorting and the nested offer search.
 */
package it.vodafone.my190.user.item.domain

import it.vodafone.my190.user.item.data.repository.ItemRepository
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.data.repository.model.offer.OfferCluster
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ItemUseCase(private val itemRepository: ItemRepository) {


    // Base plans first, then add-ons, then pay-per-use plans
    private fun sortOfferClusters(offerClusters: List<OfferCluster>): List<OfferCluster> {
        val sortedMapType = mapOf(
            OfferCluster.BasePlan::class.java to 0,
            OfferCluster.Addon::class.java to 1,
            OfferCluster.PPUPlan::class.java to 2,
        )
        // sortedBy is stable, so clusters of the same kind keep their relative order. A cluster
        // class missing from the map gets a null key, which sorts first.
        return offerClusters.sortedBy { sortedMapType[it.javaClass] }
    }

    fun getLandlineItem(msisdn: String, ordered: Boolean = false): Flow<Item.Landline?> =
        itemRepository.getItem(msisdn).map { it as? Item.Landline }.map {
            if (ordered && it != null)
                it.copy(offerClusters = sortOfferClusters(it.offerClusters))
            else it
        }

    fun getSimItem(msisdn: String, ordered: Boolean = false): Flow<Item.Sim?> =
        itemRepository.getItem(msisdn).map { it as? Item.Sim }.map {
            if (ordered && it != null)
                it.copy(offerClusters = sortOfferClusters(it.offerClusters))
            else it
        }

    fun getBasePlanOfferAndItem(msisdn: String): Flow<Pair<Offer, Item>?> =
        itemRepository.getItem(msisdn).map { item ->
            item ?: return@map null
            // Only top-level offers are checked, so the first BasePlan in cluster order wins and
            // nested offers are ignored.
            val offer = item.offerClusters.flatMap { it.offers }.firstOrNull { it is Offer.BasePlan }
            if (offer != null) offer to item else null
        }

    /**
     * Depth-first search checks each offer before its children and finishes an earlier sibling's
     * subtree before moving to a later sibling.
     */
    private fun searchOfferRecursive(id: String, offers: List<Offer>): Offer? {
        for (offer in offers) {
            if (offer.id == id) return offer
            val subOffers = offer.offers
            if (!subOffers.isNullOrEmpty()) {
                val found = searchOfferRecursive(id, subOffers)
                if (found != null) return found
            }
        }
        return null
    }

    private fun findOfferInItem(item: Item, id: String): Offer? {
        return searchOfferRecursive(id, item.offerClusters.flatMap { it.offers })
    }

    fun getSpecificOfferAndItem(msisdn: String, id: String): Flow<Pair<Offer, Item>?> =
        itemRepository.getItem(msisdn).map { item ->
            item ?: return@map null
            // Unlike the base plan lookup, this one also finds offers nested at any depth.
            val offer = findOfferInItem(item, id) ?: return@map null
            offer to item
        }

}

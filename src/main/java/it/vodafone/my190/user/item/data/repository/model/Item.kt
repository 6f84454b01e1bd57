/*
 * Models a subscription item as a closed set of two variants, a SIM and a landline, which share a
 * number and a list of offer clusters so callers can read both without checking which variant they
 * hold.
 */
package it.vodafone.my190.user.item.data.repository.model

import it.vodafone.my190.user.item.data.repository.model.offer.OfferCluster

sealed class Item {

    abstract val msisdn: String

    abstract val offerClusters: List<OfferCluster>

    data class Sim(
        override val msisdn: String,
        val subscriptionId: String,
        override val offerClusters: List<OfferCluster>,
        val warnings: List<ItemWarning>,
        val serialNumber: String,
        val expirationDate: String?,
        val postpaid: Boolean?,
        val voice: Boolean?,
        val isFamilyMember: Boolean,
        val isESim: Boolean,
        val mainLineItemId: String
    ) : Item()

    data class Landline(
        override val msisdn: String,
        val subscriptionId: String,
        override val offerClusters: List<OfferCluster>,
        val warnings: List<ItemWarning>,
        val connectionType: String
    ) : Item()

    /**
     * Only one warning value exists so far, and both SIM and landline items carry a list of them.
     */
    enum class ItemWarning {
        ESIM_PENDING
    }
}

/*
 * Converts nullable remote landline and SIM API models into domain Item values, returning null
 * whenever a required field is missing. Each section goes through OfferClusterFactory and each raw
 * warning string goes through ItemWarningFactory, and whatever those return as null is dropped.
 * The two methods share no state, so they can be called in any order.
 */
package it.vodafone.my190.user.item.data.repository.factory

import it.vodafone.my190.user.item.data.repository.factory.offer.OfferClusterFactory
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.source.remote.model.LandlineApiModel
import it.vodafone.my190.user.item.data.source.remote.model.SimApiModel

class ItemFactory(
    private val offerClusterFactory: OfferClusterFactory,
    private val itemWarningFactory: ItemWarningFactory,
) {
    fun createLandline(model: LandlineApiModel?): Item.Landline? {
        val msisdn = model?.item
        val subscriptionId = model?.subscriptionId
        val sections = model?.sections
        val connectionType = model?.connectionType
        // All listed values must be non-null; after this check Kotlin smart-casts them, which lets
        // them be passed to the non-null constructor parameters below.
        return if (
            model != null &&
            msisdn != null &&
            subscriptionId != null &&
            sections != null &&
            connectionType != null
        ) {
            // Sections that yield no cluster are skipped, so an empty or fully rejected sections
            // list still gives a Landline with no clusters, not null.
            val clusters = sections.mapNotNull { offerClusterFactory.createOfferCluster(it) }
            // A missing warnings list becomes an empty list, and unrecognised warning strings are
            // filtered out.
            val warnings = model.warnings?.mapNotNull {
                itemWarningFactory.createItemWarning(it)
            } ?: emptyList()
            Item.Landline(
                msisdn = msisdn,
                subscriptionId = subscriptionId,
                offerClusters = clusters,
                warnings = warnings,
                connectionType = connectionType
            )
        } else {
            null
        }
    }

    fun createSim(model: SimApiModel?): Item.Sim? {
        val msisdn = model?.item
        val subscriptionId = model?.subscriptionId
        val sections = model?.sections
        val serialNumber = model?.serialNumber
        val mainLineItemId = model?.mainLineItemId
        // SIMs additionally require serialNumber and mainLineItemId, while expirationDate,
        // postpaid and voice are passed through without any check.
        return if (
            model != null &&
            msisdn != null &&
            subscriptionId != null &&
            sections != null &&
            serialNumber != null &&
            mainLineItemId != null
        ) {
            val clusters = sections.mapNotNull { offerClusterFactory.createOfferCluster(it) }
            val expirationDate = model.expirationDate
            val postpaid = model.postpaid
            val voice = model.voice
            // Without a member type the SIM is not considered a family member
            val isFamilyMember = model.family?.memberType?.let { it.lowercase() != "primary" } ?: false
            // An absent eSIM flag is read as a physical SIM.
            val isEsim = model.isESim ?: false
            val warnings = model.warnings?.mapNotNull {
                itemWarningFactory.createItemWarning(it)
            } ?: emptyList()
            Item.Sim(
                msisdn = msisdn,
                subscriptionId = subscriptionId,
                offerClusters = clusters,
                warnings = warnings,
                serialNumber = serialNumber,
                expirationDate = expirationDate,
                postpaid = postpaid,
                voice = voice,
                isFamilyMember = isFamilyMember,
                isESim = isEsim,
                mainLineItemId = mainLineItemId
            )
        } else {
            null
        }
    }
}

/*
 * Groups offers into clusters of three fixed kinds, each with a label, a subtitle and its list of
 * Offer.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

/**
 * Being sealed, a when over OfferCluster is exhaustive once Addon, BasePlan and PPUPlan are
 * handled.
 */
sealed class OfferCluster {
    abstract val label: String
    abstract val subtitle: String
    abstract val offers: List<Offer>

    data class Addon(
        override val label: String,
        override val subtitle: String,
        override val offers: List<Offer>
    ) : OfferCluster()

    data class BasePlan(
        override val label: String,
        override val subtitle: String,
        override val offers: List<Offer>
    ) : OfferCluster()

    data class PPUPlan(
        override val label: String,
        override val subtitle: String,
        override val offers: List<Offer>
    ) : OfferCluster()
}

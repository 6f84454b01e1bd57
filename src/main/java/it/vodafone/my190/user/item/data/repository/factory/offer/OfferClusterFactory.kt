/*
 * Turns a product section API model into a typed OfferCluster, either BasePlan, Addon or PPUPlan
 * depending on the section type, building each product through OfferFactory. Sections missing a
 * type, label, subtitle or any products give null, which ItemFactory then skips. Products that
 * OfferFactory cannot convert are left out of the cluster.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.OfferCluster
import it.vodafone.my190.user.item.data.source.remote.model.ProductSectionApiModel
import it.vodafone.my190.user.item.data.source.remote.model.ProductSectionTypeEnums

class OfferClusterFactory(
    private val offerFactory: OfferFactory
) {
    fun createOfferCluster(apiModel: ProductSectionApiModel?): OfferCluster? {
        val label = apiModel?.label
        val subtitle = apiModel?.subtitle
        val type = apiModel?.type
        val products = apiModel?.products

        // Only an empty products list is rejected here; a list whose products all fail conversion
        // still yields a cluster, for example two products that both return null give a BasePlan
        // with zero offers.
        return if (apiModel != null &&
            type != null &&
            label != null &&
            subtitle != null &&
            products != null &&
            products.isNotEmpty()
        ) {
            // The branches differ only in the subtype they build, and because this when is an
            // exhaustive expression over the enum, a new section type will not compile until it
            // gets a branch.
            when (type) {
                ProductSectionTypeEnums.BasePlan -> {
                    val offers = products.mapNotNull {
                        offerFactory.createOffer(it)
                    }
                    OfferCluster.BasePlan(
                        label = label,
                        subtitle = subtitle,
                        offers = offers
                    )
                }

                ProductSectionTypeEnums.Addon -> {
                    val offers = products.mapNotNull {
                        offerFactory.createOffer(it)
                    }
                    OfferCluster.Addon(
                        label = label,
                        subtitle = subtitle,
                        offers = offers
                    )
                }

                ProductSectionTypeEnums.PPUPlan -> {
                    val offers = products.mapNotNull {
                        offerFactory.createOffer(it)
                    }
                    OfferCluster.PPUPlan(
                        label = label,
                        subtitle = subtitle,
                        offers = offers
                    )
                }
            }
        } else {
            null
        }
    }
}

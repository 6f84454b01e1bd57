/*
 * Groups DiscoveryCard and LatestForYou lists; both lists are required and non-null.
 */
package it.vodafone.my190.banner.data.models.v2

import it.vodafone.my190.banner.data.models.DiscoveryCard
import it.vodafone.my190.banner.data.models.LatestForYou

data class Banners(
    val discoveryCards: List<DiscoveryCard>,
    val latest4you: List<LatestForYou>
)

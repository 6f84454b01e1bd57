package it.vodafone.my190.banner.data.repository

import it.vodafone.my190.banner.data.models.DiscoveryCard
import it.vodafone.my190.banner.data.models.LatestForYou
import it.vodafone.my190.banner.data.models.Overlay
import it.vodafone.my190.banner.data.models.OverlayDeepLink
import it.vodafone.my190.banner.data.models.Tobi
import it.vodafone.my190.banner.data.models.v2.Banners

/**
 * The banner calls suspend, but the Tobi and overlay getters do not; those return null until a
 * successful fetch.
 */
interface AWSBannerV2Repository {

    suspend fun getDiscoveryCard(): List<DiscoveryCard>?
    suspend fun getLatestForYouTaggingInfo(msisdn: String): String?
    suspend fun getDiscoveryTaggingInfo(msisdn: String): String?
    suspend fun retrieveBanners(): Map<String, Banners>?
    suspend fun getLatestForYou(): List<LatestForYou>?

    fun getTobi(): Tobi?
    fun getOverlay(): Overlay?
    fun getOverlayDeepLink(): OverlayDeepLink?
}

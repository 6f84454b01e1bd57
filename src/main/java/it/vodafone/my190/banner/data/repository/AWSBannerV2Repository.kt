package it.vodafone.my190.banner.data.repository

import it.vodafone.my190.banner.data.models.Overlay
import it.vodafone.my190.banner.data.models.OverlayDeepLink
import it.vodafone.my190.banner.data.models.Tobi

/**
 * The fetch calls suspend, but the getters do not, and they return non-null values.
 */
interface AWSBannerV2Repository {

    suspend fun fetchBanners()
    suspend fun fetchLatest4you(msisdn: String)
    suspend fun fetchDiscoveryCards(msisdn: String)
    suspend fun fetchOverlayStatus()
    suspend fun fetchDeepLinkStatus()

    fun getTobi(): Tobi
    fun getOverlay(): Overlay
    fun getOverlayDeepLink(): OverlayDeepLink
}

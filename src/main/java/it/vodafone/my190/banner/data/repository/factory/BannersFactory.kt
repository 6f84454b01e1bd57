/*
 * Assembles the Banners domain object from the remote banners model by handing each section to its
 * own factory. The two card lists never end up empty: a null, empty or fully invalid list is
 * replaced by one default entry. defaultBanners gives those same defaults, with every optional
 * section null, for when there is no remote model at all.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.my190.banner.data.models.Banners
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel

class BannersFactory(
    private val discoverCardFactory: DiscoverCardFactory,
    private val latestForYouFactory: LatestForYouFactory,
    private val overlayFactory: OverlayFactory,
    private val overlayDeepLinkFactory: OverlayDeepLinkFactory,
    private val taggingFactory: TaggingFactory,
    private val tobiFactory: TobiFactory

) {

    fun fromApiModel(bannersApiModel: BannersApiModel?): Banners? {
        // A null input returns null rather than defaults; callers that want defaults use
        // defaultBanners instead.
        return bannersApiModel?.let {
            // Missing or empty lists fall back to the default entry
            val discoverCards = (with(bannersApiModel) {
                (discoveryCards?.mapNotNull { it?.let { discoverCardFactory.fromApiModel(it) } }
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(discoverCardFactory.defaultCard()))
            })
            // Same fallback as the discovery cards: for example, two entries that both lack a name
            // leave an empty list after mapNotNull, so takeIf discards it and the single default
            // entry is used.
            val latestForYou = (with(bannersApiModel) {
                (latests4you?.mapNotNull { it?.let { latestForYouFactory.fromApiModel(it) } }
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(latestForYouFactory.defaultLatestForYou()))
            })
            // Optional sections stay null when absent from the response or when their factory
            // rejects the input.
            val overlay =
                bannersApiModel.overlay?.let { overlayFactory.fromApiModel(it) }
            val overlayDeepLink =
                bannersApiModel.overlayDeepLink?.let { overlayDeepLinkFactory.fromApiModel(it) }
            val tagging = bannersApiModel.tagging?.let { taggingFactory.fromApiModel(it) }
            val tobi = bannersApiModel.tobi?.let { tobiFactory.fromApiModel(it) }
            Banners(discoverCards, latestForYou, overlay, overlayDeepLink, tagging, tobi)
        }
    }

    fun defaultBanners(): Banners {
        return Banners(
            listOf(discoverCardFactory.defaultCard()),
            listOf(latestForYouFactory.defaultLatestForYou()),
            null,
            null,
            null,
            null
        )
    }
}

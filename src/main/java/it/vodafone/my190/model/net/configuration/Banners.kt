package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.banner.data.BannerData

/**
 * Banner configuration.
 *
 * Converted from [it.vodafone.my190.mobileservices.models.BannersDto] by [toBanners].
 *
 * @property defaultAlert Default alert banner
 * @property bannerProperties Banner properties, holding the discover card section title
 */
data class Banners(
    val defaultAlert: BannerData = BannerData(),
    val bannerProperties: BannerProperties = BannerProperties(),
) {
    /** Title of the discover card section, read from [bannerProperties] at construction. */
    val discoverTitle: String = bannerProperties.discoverCardSectionTitle.bottomCardsTitle

    /**
     * Declared in the body, discoverTitle is left out of equals, hashCode, toString and copy; it
     * still follows bannerProperties because copy reruns the constructor.
     */
    data class BannerProperties(
        val discoverCardSectionTitle: DiscoverCardSectionTitle = DiscoverCardSectionTitle(),
    ) {
        data class DiscoverCardSectionTitle(
            val bottomCardsTitle: String = "Continua ad esplorare",
        )
    }
}

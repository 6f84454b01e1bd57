/*
 * Converts a nullable banners DTO into Banners, descending through the banner properties to the
 * discover-card title. At every level, a null DTO yields that model's constructor defaults.
 */
@file:JvmName("BannersKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.banner.data.toBannerData
import it.vodafone.my190.mobileservices.models.BannersDto

fun BannersDto?.toBanners(): Banners = if (this != null) {
    Banners(
        defaultAlert = defaultAlert.toBannerData(),
        bannerProperties = bannerProperties.toBannerProperties(),
    )
} else {
    Banners()
}

fun BannersDto.BannerPropertiesDto?.toBannerProperties(): Banners.BannerProperties = if (this != null) {
    Banners.BannerProperties(
        discoverCardSectionTitle = discoverCardSectionTitle.toDiscoverCardSectionTitle(),
    )
} else {
    Banners.BannerProperties()
}

/**
 * A present DTO with a null bottomCardsTitle gives "", so Banners.discoverTitle is then empty.
 * Only a null DTO keeps the default title.
 */
fun BannersDto.BannerPropertiesDto.DiscoverCardSectionTitleDto?.toDiscoverCardSectionTitle(): Banners.BannerProperties.DiscoverCardSectionTitle =
    if (this != null) {
        Banners.BannerProperties.DiscoverCardSectionTitle(
            bottomCardsTitle = bottomCardsTitle ?: "",
        )
    } else {
        Banners.BannerProperties.DiscoverCardSectionTitle()
    }

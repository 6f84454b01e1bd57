/*
 * Describes a seasonal banner as one of three variants, and each variant carries a title, a
 * background string and one button model.
 */
package com.lorrania.mva10.framework.mva12.dashboard.banners

sealed class SeasonalBanner {
    /**
     * This is the only variant that holds an offer expiry value, stored as a Long.
     */
    data class Activated(
        val title: String,
        val seasonalBannerButton: SeasonalBannerButtonModel,
        val background: String,
        val offerExpiryDate: Long,
    ) : SeasonalBanner()

    data class WithDescription(
        val title: String,
        val description: String,
        val background: String,
        val seasonalBannerButton: SeasonalBannerButtonModel,
    ) : SeasonalBanner()

    data class WithLogo(
        val title: String,
        val logo: String,
        val background: String,
        val seasonalBannerButton: SeasonalBannerButtonModel,
    ) : SeasonalBanner()
}

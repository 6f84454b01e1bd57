/*
 * Top-level wrapper that Gson fills from hyphenated JSON keys, holding the default alert banner
 * and the banner properties.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class BannersDto(
    @SerializedName("default-alert")
    val defaultAlert: BannerDataDto?,

	@SerializedName("banner-properties")
	val bannerProperties: BannerPropertiesDto?,
) {
	data class BannerPropertiesDto(
		@SerializedName("discoverCardSectionTitle")
		val discoverCardSectionTitle: DiscoverCardSectionTitleDto?,
	) {
		/**
		 * JSON key "value" fills bottomCardsTitle.
		 */
		data class DiscoverCardSectionTitleDto(
			@SerializedName("value")
			val bottomCardsTitle: String?,
		)
	}
}

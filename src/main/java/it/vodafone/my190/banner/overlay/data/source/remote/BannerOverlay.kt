/*
 * Gson model of an overlay: header, action buttons, content items, name, tag and raw analytics
 * JSON. Every field is nullable with a null default, so a key missing from the JSON leaves its
 * field null. The header turns into BannerData so the overlay can reuse the common banner data.
 */
package it.vodafone.my190.banner.overlay.data.source.remote

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import it.vodafone.my190.banner.data.BannerData

data class BannerOverlay(
    @SerializedName("header")
    val header: BannerOverlayHeader? = null,
    @SerializedName("actions")
    val actions: List<BannerData.Action>? = null,
    @SerializedName("items")
    val items: List<BannerOverlayItem>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("targetAnalyticsResponse")
    val targetAnalyticsResponse: JsonObject? = null
) {
    data class BannerOverlayHeader(
        @SerializedName("backgroundImage")
        val backgroundImage: String? = null,
        @SerializedName("lottieUrl")
        val lottieUrl: String? = null,
        @SerializedName("backgroundGradient")
        val backgroundGradient: BannerData.BackgroundGradient? = null
    ){
        /**
         * Builds a new BannerData and fills each gap with a non-null value. For example, a header
         * with only lottieUrl set gives backgroundImage "" and a default BackgroundGradient.
         */
        fun toBannerData(): BannerData{
            return BannerData().also { bannerData ->
                bannerData.backgroundGradient = backgroundGradient ?: BannerData.BackgroundGradient()
                bannerData.backgroundImage = backgroundImage ?: ""
                bannerData.lottieUrl = lottieUrl ?: ""
            }
        }
    }

    /**
     * The colour fields are kept as strings, exactly as received. Any of them may be null.
     */
    data class BannerOverlayItem(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("shortDescription")
        val shortDescription: String? = null,
        @SerializedName("longDescription")
        val longDescription: String? = null,
        @SerializedName("images")
        val images: List<String>? = null,
        @SerializedName("titleColor")
        val titleColor: String? = null,
        @SerializedName("shortDescriptionColor")
        val shortDescriptionColor: String? = null,
        @SerializedName("longDescriptionColor")
        val longDescriptionColor: String? = null
    )
}

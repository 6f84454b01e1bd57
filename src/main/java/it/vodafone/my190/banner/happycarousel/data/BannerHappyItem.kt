/*
 * Gson model of the banner result: the carousel item list plus icon, label, label colour and
 * storage strings. Setters are private, so values come only from deserialization and stay null
 * when absent.
 */
package it.vodafone.my190.banner.happycarousel.data

import com.google.gson.annotations.SerializedName

open class BannerHappyItem {

    @SerializedName("happyCarousels")
    var happyCarouselsItems: List<HappyCarouselsItem>? = null
        private set

    @SerializedName("iconUrl")
    var iconUrl: String? = null
        private set

    @SerializedName("label")
    var label: String? = null
        private set

    @SerializedName("labelColor")
    var labelColor: String? = null
        private set

    @SerializedName("storage")
    var storage: String? = null
        private set
}

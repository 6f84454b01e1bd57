/*
 * Wraps the banner result in the shared response base and provides a default empty response.
 */
package it.vodafone.my190.banner.happycarousel.data

import com.google.gson.annotations.SerializedName

import it.vodafone.my190.model.net.BaseResponseObject

open class BannerHappyResponse : BaseResponseObject() {
    @SerializedName("result")
    var result: BannerHappyItem? = null
        private set
}

fun createDefaultResponse(): BannerHappyResponse = BannerHappyResponse().apply {
    // -1 lies outside the range of real HTTP status codes.
    httpCode = -1
}

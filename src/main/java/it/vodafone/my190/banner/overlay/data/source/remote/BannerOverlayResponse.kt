/*
 * Models the JSON reply for a banner overlay, which Gson fills through the private fields, and
 * builds a placeholder reply whose HTTP code is -1.
 */
package it.vodafone.my190.banner.overlay.data.source.remote

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.BaseResponseObject

data class BannerOverlayResponse(

    @SerializedName("result")
    private var result: BannerOverlayResult? = null

) : BaseResponseObject() {
    fun getResult() = result

    data class BannerOverlayResult(

        @SerializedName("overlay")
        private var bannerOverlay: BannerOverlay?,

        @SerializedName("storage")
        private var storage: String?
    ) {
        fun getBannerOverlay(): BannerOverlay? {
            return bannerOverlay
        }

        fun getStorage(): String? {
            return storage
        }
    }
}

fun createDefault(): BannerOverlayResponse {
    return BannerOverlayResponse().apply {
        // The result stays null, so callers of getResult get null from this default reply.
        httpCode = -1
    }
}

/*
 * Gson model of a carousel item's action: a URL and a destination, each null when absent.
 */
package it.vodafone.my190.banner.happycarousel.data

import com.google.gson.annotations.SerializedName

open class Action {

    @SerializedName("actionURL")
    var actionUrl: String? = null
        private set

    @SerializedName("destination")
    var destination: String? = null
        private set
}

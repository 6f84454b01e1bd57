/*
 * Gson model of one carousel page: its action, background image, display time and name, set only
 * by deserialization.
 */
package it.vodafone.my190.banner.happycarousel.data

import com.google.gson.annotations.SerializedName

open class HappyCarouselsItem {

    @SerializedName("action")
    var action: Action? = null
        private set

    @SerializedName("actions")
    private var actions: List<String>? = null

    @SerializedName("backgroundImage")
    var backgroundImage: String? = null
        private set

    /**
     * In seconds; HappyCarousel counts a null value as one second.
     */
    @SerializedName("displayTimeSeconds")
    var displayTimeSeconds: Long? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("tag")
    private var tag: String? = null

}

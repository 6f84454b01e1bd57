/*
 * Gson target for the three middle cards, keyed by position in the JSON. Any card missing from the
 * response stays null.
 */
package it.vodafone.my190.banner.middlecards.data.source.remote

import com.google.gson.annotations.SerializedName

open class MiddleCardCluster {

    @SerializedName("right-bottom")
    val bottomRightCard: MiddleCardData? = null

    @SerializedName("left")
    val leftCard: MiddleCardData? = null

    @SerializedName("right-top")
    val topRightCard: MiddleCardData? = null
}

/*
 * Gson model holding two anchor strings, keyed topUpPreFilled and tobi.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class AnchorsID(@SerializedName("topUpPreFilled") val topUpPrefilled: String,  @SerializedName("tobi") val tobi: String)

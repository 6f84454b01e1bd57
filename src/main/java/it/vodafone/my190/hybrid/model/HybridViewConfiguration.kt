/*
 * Gson model of view settings with a nullable title and non-null hideTOBi and fullNoHeader flags.
 */
package it.vodafone.my190.hybrid.model

import com.google.gson.annotations.SerializedName

data class HybridViewConfiguration(@SerializedName("title") var title:String?,
                                   @SerializedName("hideTOBi") var isTOBiHidden:Boolean,
                                   @SerializedName("fullNoHeader") var isFullNoHeader: Boolean)

/*
 * Gson model for one agreement entry, with a nullable string value and a success flag.
 */
package it.vodafone.my190.hybrid.model

import com.google.gson.annotations.SerializedName

data class AgreementsItem(
    @SerializedName("value")
    var value: String?,
    @SerializedName("success")
    var success: Boolean?
)

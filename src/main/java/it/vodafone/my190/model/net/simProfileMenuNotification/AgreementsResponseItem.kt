/*
 * One agreement entry of an agreements response, with an optional action, setup page URL and
 * value; version is the only non-nullable field.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName

data class AgreementsResponseItem(
    @SerializedName("action")
    val action: String?,
    @SerializedName("setupPageUrl")
    val setupPageUrl: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("version")
    val version: String
)

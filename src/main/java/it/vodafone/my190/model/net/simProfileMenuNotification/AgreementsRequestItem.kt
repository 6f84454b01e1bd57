/*
 * One agreement entry of an agreements request, used in both its sims and landlines lists; Gson
 * maps each field to the JSON key of the same name, and every field may be null.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName

data class AgreementsRequestItem(
    @SerializedName("agreementsErrorTimestamp")
    val agreementsErrorTimestamp: Long?,
    @SerializedName("agreementsVersionError")
    val agreementsVersionError: String?,
    @SerializedName("agreementsVersion")
    val agreementsVersion: String?,
    @SerializedName("value")
    val value: String?
)

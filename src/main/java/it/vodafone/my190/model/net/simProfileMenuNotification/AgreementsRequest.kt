/*
 * Gson request body with two nullable lists of agreement entries, sent under the JSON keys sims
 * and landlines.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName

data class AgreementsRequest(
    @SerializedName("sims")
    val sims: List<AgreementsRequestItem>?,
    @SerializedName("landlines")
    val landlines: List<AgreementsRequestItem>?
)

/*
 * Gson model of the agreements answer: an optional action plus lists of response entries for
 * landlines and sims. seen is a transient field, which Gson skips by default, so parsing leaves it
 * false and only code sets it.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName

data class AgreementsResponse(

        /**
     * flag = true if it was already seen
     **/
    @Transient
    var seen: Boolean = false,

    @SerializedName("action")
    val action: String?,
    @SerializedName("landlines")
    val landlines: List<AgreementsResponseItem>,
    @SerializedName("sims")
    val sims: List<AgreementsResponseItem>
)

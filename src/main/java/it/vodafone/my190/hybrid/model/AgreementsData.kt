/*
 * Gson model holding two nullable lists of AgreementsItem entries, read from the landlines and
 * sims keys.
 */
package it.vodafone.my190.hybrid.model

import com.google.gson.annotations.SerializedName

data class AgreementsData(
    @SerializedName("landlines")
    var landlines: ArrayList<AgreementsItem>?,
    @SerializedName("sims")
    var sims: ArrayList<AgreementsItem>?
)

/*
 * Gson model carrying one nullable error flag under the error key.
 */
package it.vodafone.my190.hybrid.model

import com.google.gson.annotations.SerializedName

data class AgreementsError(
    @SerializedName("error")
    var error: Boolean?
)

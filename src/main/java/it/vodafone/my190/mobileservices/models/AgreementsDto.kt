/*
 * Gson model for consents: an optional setup page URL and a required version.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class AgreementsDto(
    @SerializedName("setupPageUrl") val consentsSetupUrl: String?,
    @SerializedName("version") val consentsVersion: String
)

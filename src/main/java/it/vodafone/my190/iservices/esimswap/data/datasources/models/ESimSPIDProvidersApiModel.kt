/*
 * Gson model for one provider entry. Of its fields, only id, logoUri and organizationDisplayName
 * reach the domain model.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimSPIDProvidersApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("logoUri") val logoUri: String,
    @SerializedName("organizationName") val organizationName: String,
    @SerializedName("organizationDisplayName") val organizationDisplayName: String
)

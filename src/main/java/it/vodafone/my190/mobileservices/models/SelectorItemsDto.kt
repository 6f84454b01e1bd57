/*
 * Holds optional sim, contract and landline selector entries; Gson leaves any absent one null.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class SelectorItemsDto(
    @SerializedName("sim") val sim: SimDto?,
    @SerializedName("contract") val contract: ContractDto?,
    @SerializedName("landline") val landline: LandlineDto?
)

package it.vodafone.my190.residualcredit.data.sources.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Model for Residual Credit data from the API
 */
data class ResidualCreditApiModel(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("units")
    val units: String?,
)

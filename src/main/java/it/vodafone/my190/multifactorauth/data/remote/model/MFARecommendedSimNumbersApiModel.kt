/*
 * Gson model for recommended SIM numbers. Inside this class, Number means the nested type rather
 * than kotlin.Number, and every field defaults to null.
 */
package it.vodafone.my190.multifactorauth.data.remote.model

import com.google.gson.annotations.SerializedName

data class MFARecommendedSimNumbersApiModel(
    @SerializedName("numbers") val numbers: List<Number>? = null,
) {
    data class Number(
        @SerializedName("factorId") val factorId: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("value") val value: String? = null,
    )
}

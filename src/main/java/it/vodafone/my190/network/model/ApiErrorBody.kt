package it.vodafone.my190.network.model

import com.google.gson.annotations.SerializedName

/** Error payload the backend sends with a non-2xx answer. */
data class ApiErrorBody(
    @SerializedName("code") val errorCode: String? = null,
    @SerializedName("message") val message: String? = null
)

/*
 * Gson-mapped login body whose only, non-null field is an access token.
 */
package it.vodafone.my190.authentication.data.source.model

import com.google.gson.annotations.SerializedName

data class IdLoginRequest(
    @SerializedName("accessToken")
    val accessToken: String
)

package it.vodafone.my190.authentication.data.source.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the by-credentials login request.
 */
data class LoginCredentialsRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String
)

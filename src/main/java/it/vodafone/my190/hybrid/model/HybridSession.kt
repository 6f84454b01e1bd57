package it.vodafone.my190.hybrid.model

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel

data class HybridSession(
    @SerializedName("username")
    val username: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("fiscalcode")
    val fiscalcode: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("installationId")
    val installationId: String?,
    @SerializedName("type_sim")
    val typeSim: String?,
    @SerializedName("osVersion")
    val osVersion: String?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("appPlatform")
    val appPlatform: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("mid")
    val mid: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("customerUserAgent")
    val customerUserAgent: String?,
    @SerializedName("pbo")
    val pbo: String?,
    @SerializedName("isOverlay")
    val isOverlay: Boolean?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("isNext")
    val isNext: Boolean?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("contactId")
    val contactId: String?,
    @SerializedName("items")
    val items: List<AuthenticationResponseApiModel.ItemApiModel>?,
    @SerializedName("isJunior")
    val isJunior: Boolean?,
    @SerializedName("initiative")
    val initiative: String?,
    @SerializedName("visitor_state_multi_factor")
    val visitorStateMultiFactor: String?,
    @SerializedName("host")
    val host: String? = null
)

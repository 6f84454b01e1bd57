/*
 * Gson model of a session payload made of nullable strings and flags. Its items list reuses
 * AuthenticationResponseApiModel.ItemApiModel entries. Every property is a val, so an instance
 * cannot change once built.
 */
package it.vodafone.my190.hybrid.model

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel

/**
 * Gson reads and writes each property under the key in its SerializedName annotation, not under
 * its Kotlin name. For example, phone travels as firstname, customerId as email, and
 * subscriptionId as customerId. Renaming a property leaves the JSON unchanged, while editing an
 * annotation changes it. Only environment has a default, so Kotlin callers must pass every other
 * argument.
 */
data class HybridSession(
    @SerializedName("username")
    val mVLocalUser: String?,
    @SerializedName("firstname")
    val phone: String?,
    @SerializedName("lastname")
    val userName: String?,
    @SerializedName("email")
    val customerId: String?,
    @SerializedName("fiscalcode")
    val accountId: String?,
    @SerializedName("status")
    val authenticationStatus: String?,
    @SerializedName("installationId")
    val osInstallationId: String?,
    @SerializedName("type_sim")
    val paymentMode: String?,
    @SerializedName("osVersion")
    val osVersion: String?,
    @SerializedName("profile")
    val accountType: String?,
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("appPlatform")
    val platform: String?,
    @SerializedName("value")
    val alias: String?,
    @SerializedName("type")
    val lobFromAdditionalEnrichment: String?,
    @SerializedName("sessionId")
    val requestHeader: String?,
    @SerializedName("mid")
    val adobeMcid: String?,
    @SerializedName("token")
    val authHeader: String?,
    @SerializedName("customerUserAgent")
    val userAgent: String?,
    @SerializedName("pbo")
    val persistentBo: String?,
    @SerializedName("isOverlay")
    val isOverlayActive: Boolean?,
    @SerializedName("role")
    val accountRole: String?,
    @SerializedName("isNext")
    val isAuthenticatedMyvodafoneFlow: Boolean?,
    @SerializedName("customerId")
    val subscriptionId: String?,
    @SerializedName("contactId")
    val msisdnIstant: String?,
    @SerializedName("items")
    val availableLine: List<AuthenticationResponseApiModel.ItemApiModel>?,
    @SerializedName("isJunior")
    val notificationFlag: Boolean?,
    @SerializedName("initiative")
    val extraUrl: String?,
    @SerializedName("visitor_state_multi_factor")
    val enrollmentStatusMFA: String?,
    @SerializedName("host")
    val environment: String? = null
)

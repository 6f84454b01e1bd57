/*
 * Gson model grouping named configuration actions; each JSON key maps to a nullable
 * ConfigurationActionDto, so any action absent from the payload comes back null.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

/**
 * Property names can be renamed freely, but the SerializedName keys must match the payload; for
 * example, store_myvf_business fills actionBusiness.
 */
data class ActionsDto(
    @SerializedName("action_register") val actionRegister: ConfigurationActionDto?,
    @SerializedName("last_invoice_action") val lastInvoiceAction: ConfigurationActionDto?,
    @SerializedName("virtualAssistant") val virtualAssistant: ConfigurationActionDto?,
    @SerializedName("action_recover_account") val actionRecoverAccount: ConfigurationActionDto?,
    @SerializedName("action_unlock_account") val actionUnlockAccount: ConfigurationActionDto?,
    @SerializedName("action_diagnostica") val actionDiagnostica: ConfigurationActionDto?,
    @SerializedName("store_myvf_business") val actionBusiness: ConfigurationActionDto?,
    @SerializedName("onboarding") val onboarding: ConfigurationActionDto?,
    @SerializedName("onboarding_user_no_items") val onboardingUserNoItems: ConfigurationActionDto?
)

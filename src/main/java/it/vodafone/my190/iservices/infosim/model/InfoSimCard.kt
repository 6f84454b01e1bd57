/*
 * Holds one SIM card's display data: number, the eSIM flags InfoSimCardAdapter uses to pick a
 * view, detail rows, unlock texts, swap texts with a no-op CTA callback by default, and a contact
 * email.
 */
package it.vodafone.my190.iservices.infosim.model

data class InfoSimCard(
    var title: String,
    var msisdn: String,
    var esimFlag: Boolean,
    var esimWarningFlag: Boolean,
    var esimFlagLabel: String,
    var infoSimDetailsList: List<InfoSimCardDetails>,
    val unlockSimDescription: String,
    val unlockSimCommand: String,
    val unlockSimDescription2: String,
    var esimSwapTitle: String = "",
    var esimSwapDescription: String = "",
    val esimSwapInstructionHint: String = "",
    var esimSwapCtaText: String = "",
    var esimSwapCtaAction: () -> Unit = {},
    var email: String?,
    var isEsimEligible: Boolean?
)

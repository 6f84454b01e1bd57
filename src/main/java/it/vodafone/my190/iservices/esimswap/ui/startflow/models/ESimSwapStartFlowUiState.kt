/*
 * Groups every text and card the eSIM swap start page shows, plus the MSISDN the page is about.
 * The companion supplies a blank instance to start from.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.models

import it.vodafone.my190.designsystem.components.cards.InfoCardData

data class ESimSwapStartFlowUiState(
    val msisdn: String,
    val pageTitle: String,
    val topSectionData: ESimSwapCardData,
    val otpButtonText: String,
    val warningSectionData: InfoCardData,
    val bottomSectionData: ESimSwapCardData,
    val bottomSectionButtonText: String,
) {
    companion object {
        /**
         * All-blank state, with icon resource 0, used until the real content is built from
         * resources.
         */
        val empty =
            ESimSwapStartFlowUiState(
                msisdn = "",
                pageTitle = "",
                topSectionData = ESimSwapCardData("", "", listOf()),
                otpButtonText = "",
                warningSectionData = InfoCardData(iconResource = 0, description = "", descriptionStyles = listOf()),
                bottomSectionData = ESimSwapCardData("", "", listOf()),
                bottomSectionButtonText = "",
            )
    }
}

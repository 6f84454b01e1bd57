/*
 * Screen states for the agreements page: loading, an error with an optional code and message, or
 * loaded data that groups card lists by number.
 */
package it.vodafone.my190.consentsoppositions.ui.common.models

import it.vodafone.my190.designsystem.components.cards.ExpandableCardData
import it.vodafone.my190.designsystem.models.TitleDescription

sealed class AgreementsUiState {
    data object Loading : AgreementsUiState()

    /**
     * Both fields default to an empty string but also accept null.
     */
    data class Error(val code: String? = "", val message: String? = "") : AgreementsUiState()

    /**
     * Not a screen state itself; it pairs one number with its cards inside AgreementsData.
     */
    data class Agreement(val number: String, val agreements: List<ExpandableCardData>)

    data class AgreementsData(
        val pageTitle: String,
        val topSection: TitleDescription,
        val numbers: List<String>?,
        val agreementsForAllNumbers: List<Agreement>,
    ) : AgreementsUiState()
}

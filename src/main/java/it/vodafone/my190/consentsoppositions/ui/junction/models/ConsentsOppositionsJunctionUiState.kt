/*
 * Describes the junction screen as one of three states: loading, loaded page content, or failed
 * with its throwable.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.models

import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuSectionData
import it.vodafone.my190.designsystem.models.TitleDescription

sealed class ConsentsOppositionsJunctionUiState {

    data object Loading : ConsentsOppositionsJunctionUiState()

    /**
     * Everything the page renders: header title, top title and description, and the menu section.
     */
    data class ConsentsOppositionJunctionData(
        val pageTitle: String,
        val topSection: TitleDescription,
        val menu: MenuSectionData
    ) : ConsentsOppositionsJunctionUiState()

    data class Error(val t: Throwable) : ConsentsOppositionsJunctionUiState()
}

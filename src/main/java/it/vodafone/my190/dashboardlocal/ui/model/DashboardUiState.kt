/*
 * Aggregates the whole dashboard: header, bottom bar, an ordered list of section states, and a
 * Tobi state that defaults to a fresh one.
 */
package it.vodafone.my190.dashboardlocal.ui.model

import it.vodafone.my190.tobilocal.ui.model.TobiUiState

data class DashboardUiState constructor(
    val tobiUiState: TobiUiState = TobiUiState(),
    val itemsUiState: List<ItemUiState> = emptyList(),
    val localHeaderUiState: HeaderUiState,
    val bottomBarUiState: BottomBarUiState,
)

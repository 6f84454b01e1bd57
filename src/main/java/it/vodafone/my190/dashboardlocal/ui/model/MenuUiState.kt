/*
 * Menu section state: items and visibility are Compose state, and the title must be assigned
 * before it is read.
 */
package it.vodafone.my190.dashboardlocal.ui.model

import androidx.compose.runtime.mutableStateOf

class MenuUiState : ItemUiState {
    lateinit var sectionTitle: String

    val items = mutableStateOf<List<DashboardMenuItem>>(emptyList())

    val visible = mutableStateOf(true)
}

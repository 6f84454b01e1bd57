/*
 * Holds display state for a biometrics setting screen: texts, toggle, info card and an error
 * sheet.
 */
package it.vodafone.my190.login.identityprovider.views.models

import it.vodafone.my190.designsystem.components.cards.InfoCardData

/**
 * Every field has a default, so the empty constructor gives a blank, switched-off state.
 */
data class BiometricsSettingUiState(
    val title: String = "",
    val description: String = "",
    val isToggleON: Boolean = false,
    val switchText: String = "",
    val infoCardData: InfoCardData = InfoCardData(),
    val bottomSheetState: BiometricsErrorUIState = BiometricsErrorUIState(),
    val showBottomSheet: Boolean = false,
    val navigateToBiometricsSettings: Boolean = false,
)

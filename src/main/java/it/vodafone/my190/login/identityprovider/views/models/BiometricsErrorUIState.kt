/*
 * Pairs a biometric error kind with bottom sheet state, defaulting to UNKNOWN and a default sheet.
 */
package it.vodafone.my190.login.identityprovider.views.models

import it.vodafone.my190.designsystem.models.BottomSheetUIState

data class BiometricsErrorUIState(
    val errorType: BiometricsErrorType = BiometricsErrorType.UNKNOWN,
    val bottomSheetUIState: BottomSheetUIState = BottomSheetUIState(),
)

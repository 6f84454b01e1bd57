/*
 * Immutable state of the number-selection screen; only step, title and buttonLabel have no
 * defaults, and the rest start empty or null.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection

import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep

data class MFANumberSelectionUiState(
    val step: MFAStep,
    val title: String,
    val isInsertManuallyVisible: Boolean = false,
    val mainFactor: Factor? = null,
    val otherFactors: List<Factor> = listOf(),
    val buttonLabel: String,
    val selectedFactor: Factor? = null
)

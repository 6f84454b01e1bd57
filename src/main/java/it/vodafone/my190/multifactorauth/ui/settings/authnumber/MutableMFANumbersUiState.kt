/*
 * Backs the numbers state with Compose snapshot state, so a composition that reads either value
 * recomposes when it changes. The view model edits the list in place and sets the default through
 * setDefaultFactor.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class MutableMFANumbersUiState(
    defaultFactor: String? = null,
    factors: List<String> = emptyList()
) : MFANumbersUiState {

    private val defaultFactorState = mutableStateOf(defaultFactor)
    private var factorsList = mutableStateListOf<String>().apply {
        addAll(factors)
    }

    override val defaultFactor: String?
        get() = defaultFactorState.value

    /**
     * Returns the live list, not a copy, so holders of this concrete type can change what the
     * screen shows.
     */
    override val factors: SnapshotStateList<String>
        get() = factorsList

    fun setDefaultFactor(factor: String?) {
        defaultFactorState.value = factor
    }
}

/*
 * Exposes the junction screen state to Compose, starting at Loading and switching to page data
 * injected ready-made, so nothing is fetched here and the Error state is never produced.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.consentsoppositions.ui.junction.models.ConsentsOppositionsJunctionUiState
import javax.inject.Inject

@HiltViewModel
internal class AgreementsJunctionViewModel @Inject constructor(private val junctionData: ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData) :
    ViewModel() {

    private val _state: MutableState<ConsentsOppositionsJunctionUiState> =
        mutableStateOf(ConsentsOppositionsJunctionUiState.Loading)
    val state: State<ConsentsOppositionsJunctionUiState> = _state

    /**
     * Repeated calls assign the same injected instance, and no other code path changes the state.
     */
    fun showJunctionData() {
        _state.value = junctionData
    }
}

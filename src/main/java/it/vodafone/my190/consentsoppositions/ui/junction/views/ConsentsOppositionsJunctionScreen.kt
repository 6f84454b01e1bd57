/*
 * Chooses what the consents and oppositions junction screen shows from its UI state. Loaded data
 * goes to ConsentsJunctionPage along with the menu callback, and Loading shows
 * AgreementsPageLoading. Error and any other state draw nothing.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.views

import androidx.compose.runtime.Composable
import it.vodafone.my190.consentsoppositions.ui.common.views.AgreementsPageLoading
import it.vodafone.my190.consentsoppositions.ui.junction.models.ConsentsOppositionsJunctionUiState
import it.vodafone.my190.designsystem.components.menus.action_menu.data.MenuId

@Composable
fun ConsentsOppositionsJunctionScreen(
    data : ConsentsOppositionsJunctionUiState,
    onMenuSelected : (MenuId) -> Unit = {}
){
    when(data){
        is ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData->{
            ConsentsJunctionPage(data, onMenuSelected)
        }
        ConsentsOppositionsJunctionUiState.Loading -> {
            AgreementsPageLoading(false)
        }
        is ConsentsOppositionsJunctionUiState.Error -> {

        }

        else -> {

        }
    }
}

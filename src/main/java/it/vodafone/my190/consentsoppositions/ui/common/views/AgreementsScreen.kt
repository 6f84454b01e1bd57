package it.vodafone.my190.consentsoppositions.ui.common.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState
import it.vodafone.my190.designsystem.components.cards.ExpandableCardData
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent

/**
 * Composable function che gestisce la schermata dei consensi e delle opposizioni in base allo stato della UI fornito.
 * @param data L'[AgreementsUiState] che rappresenta lo stato attuale della UI.
 */
@Composable
fun AgreementsScreen(
    data: AgreementsUiState,
    onRetry: () -> Unit = {},
    onSelection: (String, String, Boolean) -> Unit = {_,_,_ -> },
    onError: (AgreementsUiState.Error) -> Unit = {},
    onBack: () -> Unit = {},
    onItemClick: (Int, String) -> Unit = {_,_ -> },
    onCardClick: (data: ExpandableCardData) -> Unit = {}
) {
    when (data) {
        is AgreementsUiState.Error -> {
            // onError runs once for each Error state, not on every recomposition,
            // while the retry content is drawn.
            LaunchedEffect(data) { onError(data) }
            FeedbackScreenContent(onRetryClick = onRetry)
        }
        is AgreementsUiState.Loading -> {
            AgreementsPageLoading()
        }

        is AgreementsUiState.AgreementsData -> {
            // onSelection is passed by position, so it must stay ConsentsPage's second parameter.
            ConsentsPage(
                data,
                onSelection,
                onSave = onBack,
                onAnonymousIndexChange = onItemClick,
                onCardClick =  onCardClick
            )
        }
    }
}

/*
 * Drives a tutorial screen. On creation it asks the use case for the tutorial at pagePath and maps
 * each emitted data state to a UI state, which is exposed as a read-only StateFlow. Every load
 * sets Loading first, then Success or Error depending on what the flow emits. The Error state
 * carries feedback page data whose button tracks the tap and starts a fresh load. Page views and
 * action clicks are forwarded to the tagging helper with the tutorial page name.
 */
package it.vodafone.my190.tutorial.ui.viewmodels

import android.content.ActivityNotFoundException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.tutorial.data.models.GenericTutorialDataState
import it.vodafone.my190.tutorial.domain.usecases.GetGenericTutorialUseCase
import it.vodafone.my190.tutorial.ui.models.GenericTutorialUIState
import it.vodafone.my190.tutorial.ui.viewmodels.helpers.GenericTutorialTaggingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The assisted factory supplies pagePath and tutorialPageName at creation; the other four
 * dependencies come from injection.
 */
@HiltViewModel(assistedFactory = GenericTutorialViewModel.Factory::class)
class GenericTutorialViewModel @AssistedInject constructor(
    @Assisted private val pagePath: String,
    @Assisted private val tutorialPageName: String,
    private val taggingHelper: GenericTutorialTaggingHelper,
    private val getTutorialUseCase: GetGenericTutorialUseCase,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val stringProvider: StringProvider
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(pagePath: String, tutorialPageName: String): GenericTutorialViewModel
    }

    companion object {
        private val TAG = GenericTutorialViewModel::class.java.simpleName
    }

    /**
     * Idle is only the value before the launched load coroutine runs setLoading, since init starts
     * loading at once.
     */
    private val mutableUiState = MutableStateFlow<GenericTutorialUIState>(GenericTutorialUIState.Idle)
    private val uiState = mutableUiState.asStateFlow()

    init {
        loadTutorialData()
    }

    private fun setLoading() {
        mutableUiState.update { GenericTutorialUIState.Loading }
    }

    private fun buildErrorScreenData(): FeedbackPageData {
        // retryText is read once so the button label and the label tracked by onRetry are the same
        // string.
        val retryText = stringProvider.getString(R.string.retry_button_text)
        return FeedbackPageData(
            title = stringProvider.getString(R.string.tutorial_error_screen_title),
            subtitles = listOf(
                FeedbackSubtitle(stringProvider.getString(R.string.tutorial_error_screen_subtitle)),
            ),
            iconResource = R.drawable.red_alert,
            buttonText = retryText,
            onButtonClick = { onRetry(retryText) }
        )
    }

    private fun showError(error: GenericTutorialDataState.Invalid) {
        // Tracking runs before the state change; a null message is passed on as is, and the helper
        // turns it into an empty string.
        taggingHelper.trackError(tutorialPageName, error.message)
        mutableUiState.update { GenericTutorialUIState.Error(error.code, error.message, buildErrorScreenData()) }
    }

    private fun showSuccess(tutorialDomainState: GenericTutorialDataState.Valid) {
        // A Valid state with a null data model leaves the UI state unchanged, so the screen stays
        // on Loading or on whatever it last showed.
        tutorialDomainState.genericTutorialDataModel?.let { dataModel ->
            mutableUiState.update { GenericTutorialUIState.Success(dataModel) }
        }
    }

    private fun loadTutorialData() {
        viewModelScope.launch {
            setLoading()
            // collect suspends until the flow completes or viewModelScope is cancelled, and each
            // emission replaces the current state; emissions that are neither Valid nor Invalid
            // leave it unchanged.
            getTutorialUseCase.getGenericTutorial(pagePath).collect {
                if (it is GenericTutorialDataState.Valid) {
                    showSuccess(it)
                } else if (it is GenericTutorialDataState.Invalid) {
                    showError(it)
                }
            }
        }
    }

    private fun onRetry(actionLabel: String) {
        taggingHelper.trackErrorPage(tutorialPageName, actionLabel)
        loadTutorialData()
    }

    fun onPageViewed(pageNumber: Int) {
        taggingHelper.trackPageView(tutorialPageName, pageNumber)
    }

    /**
     * Callers get the read-only view, so only this class can change the state.
     */
    fun getUiState(): StateFlow<GenericTutorialUIState> = uiState

    /**
     * A null actionUrl skips navigation but the click is still tracked. ActivityNotFoundException
     * is logged and swallowed, so tracking still runs after it; any other exception from
     * executeAnchor propagates and skips tracking.
     */
    fun onActionClicked(label: String?, actionUrl: String?, pageNumber: Int) {
        actionUrl?.let {
            try {
                deepLinkExecutor.executeAnchor(actionUrl)
            } catch (e: ActivityNotFoundException) {
                MyVFLog.warn(TAG, e.toString())
            }
        }
        // pageNumber is passed unchanged; the helper converts it to a one-based step.
        taggingHelper.trackAction(tutorialPageName, label, pageNumber)
    }
}

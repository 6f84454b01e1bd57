/*
 * Drives the smart backup landing screen. On creation it collects the landing page use case's
 * flow, maps each domain state to a UI state published through a read-only state flow, and sends
 * analytics through the tagging helper. Button taps record a tagging action and then open a deep
 * link anchor. Retry records an error action and starts loading again.
 */
package it.vodafone.my190.smartbackup.ui.landing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.smartbackup.data.models.LandingPageState
import it.vodafone.my190.smartbackup.domain.RetrieveLandingPageUseCase
import it.vodafone.my190.smartbackup.ui.landing.model.LandingPageUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SmartBackupLandingPageViewModel @Inject constructor(
    private val landingPageUseCase: RetrieveLandingPageUseCase,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val stringProvider: StringProvider,
    private val taggingHelper: SmartBackupLandingTaggingHelper
) : ViewModel() {

    /**
     * Starts at Loading, so observers see the loading state until the use case first emits or
     * fails.
     */
    private val uiStateFlow: MutableStateFlow<LandingPageUiState> =
        MutableStateFlow(LandingPageUiState.Loading)

    val uiState: StateFlow<LandingPageUiState> = uiStateFlow.asStateFlow()

    init {
        loadLandingData()
    }

    /**
     * Rebuilt for each error from string resources: the error title, one description subtitle, the
     * red alert icon and the retry label as button text.
     */
    private fun buildErrorScreenData() = FeedbackPageData(
            title = stringProvider.getString(R.string.smart_backup_error_title),
            subtitles = listOf(
                FeedbackSubtitle(
                    stringProvider.getString(R.string.smart_backup_error_description)
                )
            ),
            iconResource = R.drawable.red_alert,
            buttonText = stringProvider.getString(R.string.retry_button_text)
        )

    private fun loadLandingData() {
        viewModelScope.launch {
        runCatching {
            // Every emission replaces the current state, and each Valid emission also records a
            // landing page view.
            landingPageUseCase.retrieveLandingPage().collect { domainState ->
                uiStateFlow.value = when (domainState) {
                    is LandingPageState.Valid -> {
                        taggingHelper.trackLandingView()
                        LandingPageUiState.Success(
                            data = domainState.landingData
                        )
                    }

                    is LandingPageState.Invalid -> {
                        // The analytics error falls back to the localized description when the
                        // domain message is null, but the Error state keeps the null message as it
                        // is.
                        taggingHelper.trackError(
                            domainState.message
                                ?: (stringProvider.getString(R.string.smart_backup_error_description))
                        )
                        LandingPageUiState.Error(
                            code = domainState.code,
                            message = domainState.message,
                            errorScreenData = buildErrorScreenData()
                        )
                    }
                }
            }
        }.onFailure {
            // An exception from the flow or from the mapping ends collection and yields an Error
            // with null code and message, so only the error screen texts remain.
            uiStateFlow.value = LandingPageUiState.Error(
                errorScreenData = buildErrorScreenData()
            )
        }
        }
    }

    /**
     * The action is tracked before navigating, so the tap is recorded even when executeAnchor
     * throws. Such exceptions are only logged, and the UI state stays unchanged.
     */
    private fun trackAndOpenDeepLink(buttonText: String, anchor: String) {
        taggingHelper.trackAction(buttonText)
        try {
            deepLinkExecutor.executeAnchor(anchor)
        } catch (e: Exception) {
            MyVFLog.logError(e.message)
        }
    }

    fun onPrimaryButtonClick(anchor: String, buttonText: String) {
        trackAndOpenDeepLink(buttonText, anchor)
    }

    fun onSecondaryButtonClick(anchor: String, buttonText: String) {
        trackAndOpenDeepLink(buttonText, anchor)
    }

    fun onTertiaryButtonClick(anchor: String, buttonText: String) {
        trackAndOpenDeepLink(buttonText, anchor)
    }

    /**
     * Retry does not reset the state to Loading, so the error screen stays up until the new
     * collection emits or fails.
     */
    fun onRetryClick(buttonText: String) {
        taggingHelper.trackErrorAction(buttonText)
        // Load the landing data again
        loadLandingData()
    }
}

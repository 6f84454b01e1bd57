/*
 * Loads a list of identity providers for an eSIM swap and, when the user picks one, opens that
 * provider's page through a deep link. On creation, a coroutine collects the providers flow into
 * one StateFlow of Content, which moves between loading, data and error. A shared event manager's
 * reload status is set around each request. Picking a provider collects a second flow for init
 * info, then builds and executes a deep link that carries the provider URL and form body. Each
 * failure becomes error screen data whose button tags the click and then repeats the same request.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.iservices.esimswap.data.models.ESimSPID
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDInitInfoUseCase
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDProvidersUseCase
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ESimSwapSPIDProvidersViewModel @Inject constructor(
    private val retrieveSPIDProvidersUseCase: RetrieveSPIDProvidersUseCase,
    private val stringProvider: StringProvider,
    private val feedbackScreenProvider: FeedbackScreenProvider,
    private val taggingHelper: ESimSwapSPIDProvidersTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val spidInitInfoUseCase: RetrieveSPIDInitInfoUseCase,
    private val eventManager: LiveEventManager,
) : ViewModel() {

    /**
     * Only this class writes this state, and it starts with isLoading true so collectors see
     * loading before any result arrives.
     */
    private val mutableUiState: MutableStateFlow<ESimSwapSPIDProvidersUIState.Content> =
        MutableStateFlow(ESimSwapSPIDProvidersUIState.Content(isLoading = true))
    val uiState: StateFlow<ESimSwapSPIDProvidersUIState.Content> = mutableUiState.asStateFlow()

    init {
        // Loading starts as soon as the ViewModel is built, and the returned Job is not kept.
        loadSPIDProvidersData()
    }

    /**
     * Each call launches a fresh coroutine in viewModelScope, including calls from the retry
     * button on the error screen.
     */
    private fun loadSPIDProvidersData(): Job = viewModelScope.launch {
        // Both loading flags are set before the string lookups, so a failure there still reaches
        // the catch below.
        mutableUiState.update { current -> current.withLoading() }
        setLoading(true)
        try {
            val pageTitle = stringProvider.getString(R.string.esim_swap_spid_providers_page_title)
            val buttonTitle =
                stringProvider.getString(R.string.esim_swap_spid_providers_page_button_text)

            // Each emission of the flow clears the global loading flag and is folded into the
            // state, so several emissions are applied one after another.
            retrieveSPIDProvidersUseCase(
                pageTitle = pageTitle,
                pageButtonText = buttonTitle,
            ).collect { spid ->
                setLoading(false)
                mutableUiState.update { current ->
                    var updated = current
                    // Valid replaces the data and Invalid attaches an error; any other subtype
                    // returns the current state unchanged.
                    when (spid) {
                        is ESimSPID.Valid -> {
                            // This tag fires once for each Valid emission.
                            taggingHelper.trackProviderSelection()
                            updated = updated.withData(spid.data)
                        }

                        is ESimSPID.Invalid -> {
                            // The fallback title is used only for tracking; the UI state keeps
                            // spid.errorMessage, which may be null.
                            val errorTitle =
                                spid.errorMessage
                                    ?: stringProvider.getString(R.string.esim_swap_generic_error_page_subtitle)
                            // Unlike the generic catch below, this path passes the error code to
                            // tagging.
                            taggingHelper.trackErrorPage(errorTitle, spid.errorCode)
                            updated = updated.withError(
                                ESimSwapSPIDProvidersUIState.Error(
                                    code = spid.errorCode,
                                    message = spid.errorMessage,
                                    errorScreenData = createErrorScreenData(spid.errorMessage) {
                                        // A retry reruns the whole load from the start, which sets
                                        // loading again before the request.
                                        loadSPIDProvidersData()
                                    }
                                )
                            )
                        }

                        else -> Unit
                    }
                    updated
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that clearing viewModelScope stops the coroutine instead
            // of the Throwable catch turning it into an error screen.
            throw e
        } catch (_: Throwable) {
            // Any failure other than cancellation while reading strings or collecting the flow
            // ends here as a generic error with no title and no page tagging data.
            setLoading(false)
            val errorTitle =
                stringProvider.getString(R.string.esim_swap_generic_error_page_subtitle)
            taggingHelper.trackErrorPage(errorTitle)
            mutableUiState.update { current ->
                current.withError(
                    ESimSwapSPIDProvidersUIState.Error(
                        errorScreenData = createErrorScreenData(null) { loadSPIDProvidersData() }
                    )
                )
            }
        }
    }

    /**
     * This writes only to the shared LiveEventManager, with null as the second argument, and
     * leaves uiState untouched.
     */
    private fun setLoading(isLoading: Boolean) {
        eventManager.setReloadStatus(isLoading, null)
    }

    private fun trackErrorButtonClick(buttonText: String) {
        // The error is read when the button is clicked. If it has been cleared, nothing is sent;
        // for generic errors, message and code may both be null.
        val errorData = mutableUiState.value.error
        if (errorData != null) {
            taggingHelper.sendErrorAction(
                errorData.message,
                errorData.code,
                buttonText
            )
        }
    }

    /**
     * Tags a plain button press with its text, whatever the current state.
     */
    fun trackButtonClick(buttonText: String) {
        taggingHelper.sendAction(buttonText)
    }

    fun onProviderClick(id: String, providerName: String) {
        MyVFLog.log(
            TAG,
            "Provider selected",
            eventParameters = mapOf("provider_id" to id, "provider_name" to providerName)
        )
        // Global loading is turned on and the provider name is tagged before the init info request
        // starts; loading is turned off again on each emission.
        setLoading(true)
        taggingHelper.sendAction(providerName)

        viewModelScope.launch {
            spidInitInfoUseCase(id).collect { spid ->
                setLoading(false)
                // InitInfo leads to navigation, Invalid leads to an error carrying its code and
                // message, and any other subtype leads to a generic error.
                when (spid) {
                    is ESimSPID.InitInfo -> {
                        val url = spid.initInfo.providerUrl
                        MyVFLog.log(
                            TAG,
                            "Loading URL",
                            eventParameters = mapOf(
                                "url" to url,
                                "provider_id" to id,
                                "provider_name" to providerName
                            )
                        )
                        // The deep link targets the provider page native id, passes the provider
                        // URL as ARG_URL, asks for a full overlay and forwards the form body as
                        // postData.
                        val deepLinkUri = buildUri(
                            AnchorURIManager.NativeId.ESIM_SWAP_SPID_PROVIDER_PAGE,
                            mapOf(
                                "ARG_URL" to url,
                                "overlayType" to "full",
                                "postData" to spid.initInfo.formBody,
                            )
                        )
                        // On success uiState is not changed, so the provider list stays as it was
                        // when the user comes back.
                        deepLinkExecutor.execute(deepLinkUri)
                    }

                    is ESimSPID.Invalid -> {
                        val errorTitle =
                            spid.errorMessage
                                ?: stringProvider.getString(R.string.esim_swap_generic_error_page_subtitle)
                        taggingHelper.trackErrorPage(errorTitle, spid.errorCode)
                        mutableUiState.update { current ->
                            current.withError(
                                ESimSwapSPIDProvidersUIState.Error(
                                    code = spid.errorCode,
                                    message = spid.errorMessage,
                                    errorScreenData = createErrorScreenData(spid.errorMessage) {
                                        // The error is cleared first so the error screen closes
                                        // while the repeated request runs with the same id and
                                        // name.
                                        mutableUiState.update { state -> state.copy(error = null) }
                                        onProviderClick(id, providerName)
                                    }
                                )
                            )
                        }
                    }

                    else -> {
                        val genericError =
                            stringProvider.getString(R.string.esim_swap_generic_error_page_subtitle)
                        // Only the generic title is tagged here, with no error code.
                        taggingHelper.trackErrorPage(genericError)
                        mutableUiState.update { current ->
                            current.withError(
                                ESimSwapSPIDProvidersUIState.Error(
                                    errorScreenData = createErrorScreenData(null) {
                                        // The old error is removed before calling
                                        // onProviderClick again.
                                        mutableUiState.update { state -> state.copy(error = null) }
                                        onProviderClick(id, providerName)
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun createErrorScreenData(
        errorTitle: String?,
        onRetry: () -> Unit,
    ): FeedbackPageData {
        // The error page data comes from the provider with sourcePage "spid", and apply replaces
        // its onButtonClick on the returned object. Inside the lambda, buttonText is read from
        // that page data when the click happens.
        return feedbackScreenProvider.getErrorPageData(
            errorTitle,
            sourcePage = "spid"
        ).apply {
            // Tracks the click on the error page button, then retries
            onButtonClick = {
                trackErrorButtonClick(buttonText)
                onRetry()
            }
        }
    }

    companion object {
        /**
         * The simple class name is used as the log tag for both provider selection logs.
         */
        private val TAG = ESimSwapSPIDProvidersViewModel::class.simpleName
    }
}

/*
 * Drives the identity-document welcome page of the eSIM swap flow: at creation it decides whether
 * the old flow without S.Pid applies and, if so, fills a Wi-Fi alert and reveals it after a short
 * delay. On continue, that flow creates an order before navigating, while the other flow opens the
 * document selection deep link directly. The order result either replaces the page state with an
 * Error or restores the initial page data, stores the order details on the shared ESimOrderHelper
 * and then navigates. Tagging calls go through ESimSwapWelcomePageTaggingHelper.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.features.isRemoteFlagM
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.domain.usecases.CreateESimSwapOrderUseCase
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetIdentityDocumentWelcomePageDataUseCase
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.models.WifiAlertUiState
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.openIdentityDocumentSelectionPage
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.ESimSwapIdentityDocumentWelcomePageUiState
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers.ESimSwapWelcomePageTaggingHelper
import it.vodafone.my190.user.item.domain.ItemUseCase
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = ESimSwapIdentityDocumentWelcomePageViewModel.Factory::class)
class ESimSwapIdentityDocumentWelcomePageViewModel
@AssistedInject
constructor(
    getIdentityDocumentWelcomePageDataUseCase: GetIdentityDocumentWelcomePageDataUseCase,
    stringProvider: StringProvider,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val eSimSwapWelcomePageTaggingHelper: ESimSwapWelcomePageTaggingHelper,
    private val createOrderUseCase: CreateESimSwapOrderUseCase,
    val feedbackScreenProvider: FeedbackScreenProvider,
    @Assisted private var isShowWifiAlert: Boolean,
    @Assisted private var sim: String,
    private val itemUseCase: ItemUseCase,
    private val eSimOrderHelper: ESimOrderHelper,
    private val userUseCase: UserUseCase,
) : ESimSwapWelcomePageBaseViewModel(getIdentityDocumentWelcomePageDataUseCase()) {
    /**
     * This flag is True in case of OldEsimFlow and not S.Pid
     * It will be used to distinguish elements customization and button path
     */
    private var oldEsimFlowNoSpid by Delegates.notNull<Boolean>()

    val uiState: MutableStateFlow<WifiAlertUiState> = MutableStateFlow(WifiAlertUiState())

    init {
        // Computed once here: true only when the alert was requested and isRemoteFlagM() returns
        // false, and it fixes the continue path for this instance.
        oldEsimFlowNoSpid = isShowWifiAlert && !isRemoteFlagM()
        if (oldEsimFlowNoSpid) {
            // This fills only the alert content; isVisible is changed separately after the delay
            // below.
            uiState.value =
                WifiAlertUiState(
                    iconResource = R.drawable.ic_red_wifi,
                    title = stringProvider.getString(R.string.esim_swap_wifi_alert_page_title),
                    description = stringProvider.getString(R.string.esim_swap_wifi_alert_page_description),
                    buttonText = stringProvider.getString(R.string.esim_swap_wifi_alert_page_button_text),
                )
            viewModelScope.launch {
                // Waits 500 ms before showing the alert, and isVisible takes isShowWifiAlert,
                // which is always true inside this branch.
                delay(500)
                uiState.value =
                    uiState.value.copy(
                        isVisible = isShowWifiAlert,
                    )
            }
        }
        // The helper's number and owner are reset every time the page is created, in both flows.
        eSimOrderHelper.number = null
        eSimOrderHelper.owner = null

    }

    private fun callCreateOrder() {
        viewModelScope.launch {
            // The loading flag is set only when the state is Data; an Error state is kept
            // unchanged.
            mutablePageState.update {
                if (it is ESimSwapIdentityDocumentWelcomePageUiState.Data) {
                    it.copy(isLoading = mutableStateOf(true))
                } else {
                    it
                }
            }
            eSimSwapWelcomePageTaggingHelper.trackDocProceed()
            // flatMapLatest cancels any pending order creation when the SIM item emits again. When
            // no item is found, a null msisdn is passed along with the current user's msisdn, and
            // every emitted order goes to handleOrder.
            itemUseCase.getSimItem(sim)
                .flatMapLatest {
                    createOrderUseCase(it?.msisdn, userUseCase.getCurrentMsisdn())
                }
                .collect { order ->
                    handleOrder(order)
                }
        }
    }

    private suspend fun handleOrder(order: ESimOrder) {
        // Any ESimOrder that is neither Invalid nor Order matches no branch and leaves the state
        // as it is.
        if (order is ESimOrder.Invalid) {
            eSimSwapWelcomePageTaggingHelper.trackDocError(order.message, order.code)
            mutablePageState.update {
                ESimSwapIdentityDocumentWelcomePageUiState.Error(
                    order.code,
                    order.message,
                    feedbackScreenProvider.genericErrorPage(),
                )
            }
        } else if (order is ESimOrder.Order) {
            // The loading copy made in callCreateOrder used a new mutableStateOf, so pageData
            // still holds its original isLoading value, and restoring it clears the loading state.
            mutablePageState.update { pageData }
            // Order id, eSIM ICCID and sim are stored on the helper before the deep link opens.
            eSimOrderHelper.setOrderDetails(order.orderId, order.esimIccId, sim)
            deepLinkExecutor.openIdentityDocumentSelectionPage()
        }
    }

    fun getTaggingData(): HashMap<String, String> {
        return eSimSwapWelcomePageTaggingHelper.buildDocTags()
    }

    fun hideWifiAlert() {
        uiState.update { state ->
            state.copy(
                isVisible = false,
            )
        }
    }

    // Reports the alert through the tagging helper, then sets visibility to the given value.
    fun updateWifiAlertButton(
        btnText: String,
        visibility: Boolean,
    ) {
        eSimSwapWelcomePageTaggingHelper.trackWifiAlert()
        uiState.update { state ->
            state.copy(
                isVisible = visibility,
            )
        }
    }

    fun trackPageExit() {
        eSimSwapWelcomePageTaggingHelper.trackWifiAlertView()
    }

    // When the old flow without S.Pid applies, an order must be created before navigation;
    // otherwise the selection page opens immediately.
    override fun onContinueClicked() {
        if (oldEsimFlowNoSpid) {
            callCreateOrder()
        } else {
            deepLinkExecutor.openIdentityDocumentSelectionPage()
        }
    }

    // Only isShowWifiAlert and sim come from the caller; every other constructor argument is
    // injected.
    @AssistedFactory
    interface Factory {
        fun create(
            isShowWifiAlert: Boolean,
            sim: String,
        ): ESimSwapIdentityDocumentWelcomePageViewModel
    }
}

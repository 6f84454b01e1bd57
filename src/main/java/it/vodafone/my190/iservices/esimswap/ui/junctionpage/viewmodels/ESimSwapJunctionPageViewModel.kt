/*
 * Drives the eSIM swap junction page, where the user picks one authorization method and then
 * creates an order. The data provider builds the initial page state, and its item and button
 * callbacks lead back into this view model. Proceeding fetches the SIM item, creates the order
 * from its msisdn and the current user's msisdn, stores the order details and opens the SPID or
 * identity-document page by deep link. Failures show a generic error page instead. All state lives
 * in one MutableStateFlow exposed read-only, and a method type must be chosen before proceeding,
 * since the choice is read on proceed and after order success.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.domain.usecases.CreateESimSwapOrderUseCase
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimAuthorizationType
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimSwapJunctionPageUiState
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ToggleItemInfo
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageDataProvider
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.openIdentityDocumentWelcomePage
import it.vodafone.my190.iservices.esimswap.ui.utils.openSpidProvidersPage
import it.vodafone.my190.user.item.domain.ItemUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = ESimSwapJunctionPageViewModel.Factory::class)
class ESimSwapJunctionPageViewModel @AssistedInject constructor(
    @Assisted private val sim: String,
    private val taggingHelper: ESimSwapJunctionPageTaggingHelper,
    private val dataProvider: ESimSwapJunctionPageDataProvider,
    private val feedbackPageProvider: FeedbackScreenProvider,
    private val eSimOrderHelper: ESimOrderHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val createOrderUseCase: CreateESimSwapOrderUseCase,
    private val itemUseCase: ItemUseCase,
    private val userUseCase: UserUseCase
) : ViewModel() {
    /**
     * Set only in onAuthTypeToggled and read in onProceedButtonClicked and
     * handleCreateOrderSuccess, so reading it before any toggle throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedAuthType: ESimAuthorizationType
    /**
     * Every change goes through update, so the small helpers below each copy the current state and
     * change only their own fields.
     */
    private val stateFlow: MutableStateFlow<ESimSwapJunctionPageUiState> = MutableStateFlow(
        ESimSwapJunctionPageUiState()
    )
    val uiState: StateFlow<ESimSwapJunctionPageUiState> = stateFlow.asStateFlow()

    init {
        // Runs at construction, so uiState already holds the page content when the screen first
        // collects it.
        initSPIDUiState()
    }

    private fun initSPIDUiState() {
        // The proceed button starts disabled, and only onAuthTypeToggled enables it, so the button
        // cannot be clicked before a method type is set.
        stateFlow.update {
            it.copy(
                pageTitle = dataProvider.title(),
                items = dataProvider.authorizationItems(
                    onHyperlinkClicked = { buttonText ->
                        onSpidSheetButtonClicked(buttonText)
                    },
                    onItemSelected = { toggleItemInfo ->
                        onAuthTypeToggled(toggleItemInfo)
                    }),
                bottomButton = dataProvider.redButtonData { buttonText ->
                    onProceedButtonClicked(buttonText)
                },
                isBottomButtonEnabled = false,
                wifiAlertUiState = dataProvider.wifiAlertData(),
                spidBottomSheetUiState = dataProvider.spidBottomSheetData()
            )
        }
    }

    private fun onSpidSheetButtonClicked(buttonText: String) {
        taggingHelper.trackAuthorizationChoice(buttonText)
        setSpidSheetVisible(true)
    }

    // Checks only the toggled item and enables the proceed button.
    private fun onAuthTypeToggled(selectedItem: ToggleItemInfo) {
        // Marks each item checked only when its key matches the selected key. With keys A, B and C
        // and B selected, only B ends up checked. Items sharing a key would all be checked.
        stateFlow.update { state ->
            val updatedItems = state.items.map { item ->
                val currentToggleItem = item.toggleItemInfo as ToggleItemInfo
                item.copy(
                    toggleItemInfo = currentToggleItem.copy(isChecked = item.toggleItemInfo.key == selectedItem.key)
                )
            }
            state.copy(
                items = updatedItems,
                isBottomButtonEnabled = true
            )
        }
        // Stored after the state update and kept for both the tracking call and the deep-link
        // choice after the order succeeds.
        selectedAuthType = selectedItem.authorizationType
    }

    private fun onProceedButtonClicked(buttonText: String) {
        taggingHelper.trackAuthorizationChoice(buttonText, selectedAuthType)
        viewModelScope.launch {
            setLoading(true)
            // flatMapLatest cancels the pending order flow whenever getSimItem emits again and
            // starts a new one. A null SIM item passes a null msisdn to the use case. Each order
            // status collected is handled in turn.
            itemUseCase.getSimItem(sim).flatMapLatest { simItem ->
                createOrderUseCase.invoke(
                    sim = simItem?.msisdn,
                    contactId = userUseCase.getCurrentMsisdn()
                )
            }.collect { orderStatus ->
                when (orderStatus) {
                    is ESimOrder.Order -> {
                        handleCreateOrderSuccess(orderStatus)
                    }

                    is ESimOrder.Invalid -> {
                        handleCreateOrderError(orderStatus)
                    }

                    else -> {
                        // Any other ESimOrder subtype is treated as a failure with a default
                        // Invalid value.
                        handleCreateOrderError(ESimOrder.Invalid())
                    }
                }
            }
        }
    }

    private fun handleCreateOrderSuccess(orderStatus: ESimOrder.Order) {
        // Loading is cleared before the details are stored and before navigation. The error path
        // clears it inside its own update instead.
        setLoading(false)
        // The msisdn stored is the sim passed to the factory, not the msisdn of the fetched SIM
        // item.
        eSimOrderHelper.setOrderDetails(
            orderId = orderStatus.orderId,
            eSimIccId = orderStatus.esimIccId,
            msisdn = sim
        )
        // Any other method type leaves the page as it is, with no navigation.
        when (selectedAuthType) {
            ESimAuthorizationType.SPID -> deepLinkExecutor.openSpidProvidersPage()

            ESimAuthorizationType.IDENTITY_DOCUMENT -> deepLinkExecutor.openIdentityDocumentWelcomePage(
                sim = sim
            )

            else -> {}
        }
    }

    private fun handleCreateOrderError(orderStatus: ESimOrder.Invalid) {
        taggingHelper.trackPageError(orderStatus.message, orderStatus.code)
        val errorData = feedbackPageProvider.genericErrorPage()
        // The error button's callback only records tracking and changes no state here.
        errorData.onButtonClick = {
            taggingHelper.trackErrorAction(errorData.buttonText)
        }

        // A single update sets the error flag and data and stops loading together, so collectors
        // never see an error while loading is still shown.
        stateFlow.update {
            it.copy(isError = true, errorData = errorData, isLoading = false)
        }
    }

    private fun setLoading(isShow: Boolean) {
        stateFlow.update {
            it.copy(isLoading = isShow)
        }
    }

    /**
     * Copies the nested sheet state, so only its visibility changes and its other fields stay.
     */
    private fun setSpidSheetVisible(visibility: Boolean) {
        stateFlow.update {
            it.copy(
                spidBottomSheetUiState = it.spidBottomSheetUiState.copy(isVisible = visibility)
            )
        }
    }

    private fun setWifiAlertVisible(visibility: Boolean) {
        stateFlow.update {
            it.copy(
                wifiAlertUiState = it.wifiAlertUiState.copy(isVisible = visibility)
            )
        }
    }


    fun hideSpidSheet() = setSpidSheetVisible(false)

    fun onBackClicked() {
        taggingHelper.trackSpidBenefitsPage()
    }

    fun onInfoClicked() {
        taggingHelper.trackAlertWifiPage()
    }

    /**
     * The caller passes the visibility, so the same handler can keep the alert open or close it.
     */
    fun onWifiAlertButtonClicked(btnText: String, visibility: Boolean) {
        taggingHelper.trackAlertWifiAction(btnText)
        setWifiAlertVisible(visibility = visibility)
    }

    fun hideWifiAlert() = setWifiAlertVisible(false)

    fun onSpidSheetActionClicked(btnText: String, visibility: Boolean) {
        taggingHelper.trackSpidBenefitsAction(btnText)
        setSpidSheetVisible(visibility = visibility)
    }

    fun getTrackingData() = taggingHelper.commonTrackingData()

    /**
     * The sim is supplied here when the view model is created, while Hilt injects the other
     * constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(sim: String): ESimSwapJunctionPageViewModel
    }
}

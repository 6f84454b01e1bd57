/*
 * Holds the state of an eSIM screen where the user picks between an iOS option and an
 * Android/Huawei option before continuing. The init block fills the state once with localized
 * texts, a Wi-Fi warning card and the two toggle items. onPlatformOptionSelected then marks one
 * item as checked. onContinueClicked reads that checked item, reports it through the tagging
 * helper and opens the installation page by deep link. Views observe uiStateFlow, and only this
 * class writes to mutableUiStateFlow.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.models.ToggleItemInfo
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.model.ESimManageSecondJunctionPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.helpers.ESimManageSecondJunctionPageTaggingHelper
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.utils.ToggleableItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ESimManageSecondJunctionViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    private val taggingHelper: ESimManageSecondJunctionPageTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
) : ViewModel() {

    /**
     * Private writable state; every change goes through here so that observers of uiStateFlow
     * receive each new copy.
     */
    private val mutableUiStateFlow = MutableStateFlow(ESimManageSecondJunctionPageUiState())

    val uiStateFlow: StateFlow<ESimManageSecondJunctionPageUiState> = mutableUiStateFlow.asStateFlow()

    init {
        // update copies the default state and replaces only the fields set below, so all other
        // fields keep their default values.
        mutableUiStateFlow.update {
            it.copy(
                pageTitle = stringProvider.getString2(R.string.esim_manage_junction_page_title),
                alertCardData = buildWifiWarningCard(),
                mainCardTitle = stringProvider.getString2(R.string.esim_manage_second_junction_page_main_card_title),
                mainCardContentList = listOf(
                    ToggleItemInfo(
                        title = stringProvider.getString2(R.string.esim_manage_second_junction_page_main_card_iOS_option_text),
                        text = stringProvider.getString2(R.string.esim_manage_second_junction_page_main_card_iOS_option_description),
                        platformOption = PlatformOption.IOS,
                    ),
                    ToggleItemInfo(
                        title = stringProvider.getString2(R.string.esim_manage_second_junction_page_main_card_android_huawei_option_text),
                        text = stringProvider.getString2(R.string.esim_manage_second_junction_page_main_card_android_huawei_option_description),
                        platformOption = PlatformOption.ANDROID_HUAWEI
                    )
                ),
                buttonText = stringProvider.getString2(R.string.esim_manage_continue_button_text)
            )
        }
    }

    private fun findSelectedPlatform(): PlatformOption {
        // first throws NoSuchElementException when no item is checked, so this must run only after
        // onPlatformOptionSelected has marked one; if several items were checked, the earliest in
        // the list wins.
        return mutableUiStateFlow.value.mainCardContentList.first { it.isChecked }.platformOption
    }

    private fun buildWifiWarningCard(): AlertCardData = AlertCardData(
        icon = R.drawable.ic_wifi,
        alertText = stringProvider.getString2(R.string.esim_manage_wifi_warning_card_text),
        alertTextBoldPart = stringProvider.getString2(R.string.esim_manage_wifi_warning_card_bold_text)
    )

    /**
     * Delegates to the helper, which builds a new category map on each call.
     */
    fun getTrackingData() = taggingHelper.getTrackingParams()

    fun onContinueClicked() {
        // The selection is read before tracking and navigation, so a missing selection throws
        // before any event or deep link is sent.
        val selectedPlatform = findSelectedPlatform()
        taggingHelper.trackPlatformSelection(selectedPlatform)
        deepLinkExecutor.execute(AnchorURIManager.NativeId.ESIM_INSTALLATION_PAGE.buildUri())
    }

    fun onPlatformOptionSelected(platformOptionUIModel: ToggleableItem) {
        // Replaces the whole state with a copy in which each item is checked only if its key
        // equals the tapped item's key. For example, picking Android unchecks iOS. The continue
        // button is enabled from the first selection on.
        mutableUiStateFlow.value = mutableUiStateFlow.value.copy(
            mainCardContentList = mutableUiStateFlow.value.mainCardContentList.map {
                it.copy(isChecked = it.key == platformOptionUIModel.key)
            },
            isButtonEnabled = true
        )
    }
}

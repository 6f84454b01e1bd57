/*
 * Drives the first junction page of the eSIM install flow, where the user chooses between the
 * current device and another device. The init block fills one state flow with the page texts and
 * two toggle items. The UI reads uiState and reports taps to onInstallOptionSelected, which marks
 * the matching option and enables the button. onContinueClicked then reads the checked option from
 * that same state, logs it through the tagging helper and opens a deep link to the page for that
 * option, so a selection must come before continuing.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model.ESimManageFirstJunctionPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model.SimInstallOption
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model.ToggleItemInfo
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.helpers.ESimManageFirstJunctionPageTaggingHelper
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.utils.ToggleableItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ESimManageFirstJunctionViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val eSimManageFirstJunctionPageTaggingHelper: ESimManageFirstJunctionPageTaggingHelper,
) : ViewModel() {

    /**
     * Only this view model writes the state; observers get the read-only view below.
     */
    private val mutableUiState = MutableStateFlow(ESimManageFirstJunctionPageUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Recomputed from the current state on every read. first throws if no item is checked, so
     * callers depend on onInstallOptionSelected having run at least once.
     */
    private val findCheckedOption
        get() = mutableUiState.value.mainCardContentList.first { it.isChecked }

    init {
        mutableUiState.update {
            it.copy(
                pageTitle = stringProvider.getString(R.string.esim_manage_junction_page_title),
                alertCardData = createWifiWarningCard(),
                mainCardTitle = stringProvider.getString(
                    R.string.esim_manage_first_junction_page_main_card_title
                ),
                mainCardDescription = stringProvider.getString(
                    R.string.esim_manage_first_junction_page_main_card_description
                ),
                mainCardContentList = listOf(
                    ToggleItemInfo(
                        title = stringProvider.getString(
                            R.string.esim_manage_first_junction_page_main_card_current_device_option_text
                        ),
                        simInstallOption = SimInstallOption.CURRENT_DEVICE
                    ),
                    ToggleItemInfo(
                        title = stringProvider.getString(
                            R.string.esim_manage_first_junction_page_main_card_another_device_option_text
                        ),
                        simInstallOption = SimInstallOption.ANOTHER_DEVICE
                    )
                ),
                buttonText = stringProvider.getString(
                    R.string.esim_manage_continue_button_text
                )
            )
        }
    }

    /**
     * The bold text is passed separately from the full alert text so the view can style it.
     */
    private fun createWifiWarningCard(): AlertCardData {
        return AlertCardData(
            icon = R.drawable.ic_wifi,
            alertText = stringProvider.getString(R.string.esim_manage_wifi_warning_card_text),
            alertTextBoldPart = stringProvider.getString(R.string.esim_manage_wifi_warning_card_bold_text),
        )
    }

    fun getTrackingData() = eSimManageFirstJunctionPageTaggingHelper.createTrackingData()

    /**
     * Tracking is sent before navigation, and both steps read the checked option from the state at
     * call time.
     */
    fun onContinueClicked() {
        eSimManageFirstJunctionPageTaggingHelper.trackInstallOption(findCheckedOption.simInstallOption)
        deepLinkExecutor.execute(
            when (findCheckedOption.simInstallOption) {
                SimInstallOption.CURRENT_DEVICE ->
                    AnchorURIManager.NativeId.ESIM_MANAGE_SAME_DEVICE_INSTRUCTION_PAGE.buildUri()
                SimInstallOption.ANOTHER_DEVICE ->
                    AnchorURIManager.NativeId.ESIM_MANAGE_SECOND_JUNCTION_PAGE.buildUri()
            }
        )
    }

    /**
     * Only the item whose install option equals the tapped one becomes checked; for example,
     * tapping ANOTHER_DEVICE gives [false, true]. An argument that is not a ToggleItemInfo casts
     * to null and matches nothing, so every item ends up unchecked while the button is still
     * enabled.
     */
    fun onInstallOptionSelected(simInstallOptionUIModel: ToggleableItem) {
        mutableUiState.value = mutableUiState.value.copy(
            mainCardContentList = mutableUiState.value.mainCardContentList.map { installOption ->
                installOption.copy(
                    isChecked = installOption.simInstallOption == (simInstallOptionUIModel as? ToggleItemInfo)?.simInstallOption
                )
            },
            isButtonEnabled = true
        )
    }
}

/*
 * Holds the state of a screen where the user picks between an iOS option and an Android/Huawei
 * option, then passes that choice on to an installation page. The init block fills one
 * MutableStateFlow with localized texts and the two options. selectPlatform checks the options
 * whose key matches the tapped item and enables the button. continueToInstallation then reads the
 * checked option, reports it to the tagging helper and opens the installation page through a deep
 * link carrying the platform. selectPlatform must have run before continueToInstallation, since
 * the latter needs a checked option.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.models.ManageESimOsSelectionUiState
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.helper.ManageESimOsSelectionTaggingHelper
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.models.ToggleItemInfo
import it.vodafone.my190.utils.ToggleableItem

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ManageESimOsSelectionViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    private val taggingHelper: ManageESimOsSelectionTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI observes it through the read-only uiState below.
     */
    private val uiStateFlow = MutableStateFlow(ManageESimOsSelectionUiState())
    val uiState = uiStateFlow.asStateFlow()

    init {
        // The copy starts from the default state, so any field not set here keeps its default
        // value.
        uiStateFlow.update {
            val initialIOSOption = ToggleItemInfo(
                title = stringProvider.getString(R.string.esim_manage_os_selection_page_ios_os_option_title),
                text = stringProvider.getString(R.string.esim_manage_os_selection_page_ios_os_option_subtitle),
                platformOption = PlatformOption.IOS,
            )
            val initialAndroidOption = ToggleItemInfo(
                title = stringProvider.getString(R.string.esim_manage_os_selection_page_android_os_option_title),
                text = stringProvider.getString(R.string.esim_manage_os_selection_page_android_os_option_subtitle),
                platformOption = PlatformOption.ANDROID_HUAWEI,
            )
            // Android is listed before iOS, so it is shown first and is the one found first if
            // both were ever checked.
            it.copy(
                pageTitle = stringProvider.getString(R.string.esim_manage_os_selection_page_main_title),
                mainCardTitle = stringProvider.getString(R.string.esim_manage_os_selection_page_card_title),
                mainCardSubTitle = stringProvider.getString(R.string.esim_manage_os_selection_page_card_subtitle),
                mainCardContentList = listOf(
                    initialAndroidOption,
                    initialIOSOption,
                ),
                buttonText = stringProvider.getString(R.string.esim_manage_os_selection_page_button_text),
            )
        }
    }

    // Platform of the first checked option; throws if none is checked
    private fun getSelectedPlatform(): PlatformOption {
        return uiStateFlow.value.mainCardContentList.first { it.isChecked }.platformOption
    }

    /**
     * Returns the same base map that the tagging helper attaches to the continue event.
     */
    fun getTrackingData(): HashMap<String, String> {
        return taggingHelper.getBaseParams()
    }

    /**
     * If nothing is checked, getSelectedPlatform throws before tracking or navigation happen.
     * Tracking is sent before the deep link runs. For ANDROID_HUAWEI the link gets selected_os =
     * "ANDROID_HUAWEI", which is the enum name rather than a display label.
     */
    fun continueToInstallation() {
        val selectedOS = getSelectedPlatform()
        taggingHelper.trackPlatformSelection(selectedOS)

        deepLinkExecutor.execute(
            originalUri = buildUri(
                AnchorURIManager.NativeId.ESIM_MANAGE_UI_INSTALLATION_PAGE,
                mapOf("selected_os" to selectedOS.name),
            ),
        )
    }

    /**
     * Options are matched by key, not by instance, so tapping the iOS item unchecks Android. The
     * button is enabled on every call and is never disabled again here.
     */
    fun selectPlatform(platformOptionUIModel: ToggleableItem) {
        uiStateFlow.value = uiStateFlow.value.copy(
            mainCardContentList = uiStateFlow.value.mainCardContentList.map { it.copy(isChecked = it.key == platformOptionUIModel.key) },
            isButtonEnabled = true,
        )
    }
}

/*
 * Drives the same-device eSIM instructions page: on creation it fetches the current user's SIM
 * details, renders the activation code as a QR bitmap and assembles every card of the page into a
 * Success state, or switches to an Error feedback page if any step yields nothing. All screen
 * state lives in one MutableStateFlow that is rewritten only through updateUiState, and the UI
 * observes it through uiState. The bottom-sheet and save actions rewrite an existing Success
 * state, so they are meant to run after loading has finished. Every public method reports to the
 * tagging helper under the SAME_DEVICE_INSTRUCTION_PAGE page type, and the bottom-sheet tagging
 * and platform-selection page view also pass ANDROID_HUAWEI as the platform.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.common.images.SaveImageToGalleryParams
import it.vodafone.common.images.SaveImageToGalleryUseCase
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.models.HybridText
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.designsystem.models.TitleWithSteps
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.features.isMagnoliaEnabled
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeParams
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeUseCase
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.BottomSheetUiState
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DetailsCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DownloadCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageInstructionsPageData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageSameDeviceInstructionsPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageSameDeviceInstructionsPageUiState.Error
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageSameDeviceInstructionsPageUiState.Loading
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageSameDeviceInstructionsPageUiState.Success
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.SupportCardData
import it.vodafone.my190.iservices.esimmanage.ui.models.CodeItem
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.iservices.esimmanage.ui.views.helpers.ESimManageTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.mobileservices.remoteconfig.getESimManageInstructionPageSupportUrl
import it.vodafone.my190.useritem.data.model.SimDetails
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model whose work begins in init; the UI only reads uiState and calls the
 * public tracking and action methods.
 */
@HiltViewModel
class ESimManageSameDeviceInstructionsPageViewModel @Inject constructor(
    private val taggingHelper: ESimManageTaggingHelper,
    private val getSimDetailsUseCase: GetSimDetailsUseCase,
    private val stringProvider: StringProvider,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val feedbackScreenProvider: FeedbackScreenProvider,
    private val userUseCase: UserUseCase,
    private val generateQRCodeUseCase: GenerateQRCodeUseCase,
    private val saveImageToGalleryUseCase: SaveImageToGalleryUseCase
) : ViewModel() {

    /**
     * Starts as Idle, but init replaces it with Loading as soon as the launched coroutine runs, so
     * Idle is only visible briefly.
     */
    private val mutableUiState = MutableStateFlow<ESimManageSameDeviceInstructionsPageUiState>(
        ESimManageSameDeviceInstructionsPageUiState.Idle
    )
    /**
     * Read-only view of the state for the UI; writes go only through updateUiState.
     */
    val uiState: StateFlow<ESimManageSameDeviceInstructionsPageUiState> = mutableUiState.asStateFlow()

    /**
     * Loading starts at construction, so the page needs no explicit load call from the screen.
     */
    init {
        loadSimData()
    }

    /**
     * Map of tracking values for this page, built by the tagging helper from the page type alone.
     */
    fun getTrackingData(): Map<String, String> = taggingHelper.buildTrackingMap(
        ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE
    )

    /**
     * Bottom-sheet button taps are tagged with the fixed ANDROID_HUAWEI platform option, matching
     * the Android/Huawei steps built in buildBottomSheetState.
     */
    fun trackButtonClick(buttonText: String) {
        taggingHelper.trackBottomSheetButtonClick(
            buttonText,
            ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE,
            PlatformOption.ANDROID_HUAWEI
        )
    }

    fun trackCopy(copiedSectionName: String) {
        taggingHelper.trackCopySection(copiedSectionName, ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE)
    }

    /**
     * Records a page view for the fixed ANDROID_HUAWEI platform rather than a platform passed in
     * by the caller.
     */
    fun trackPlatformSelection() {
        taggingHelper.trackPageView(
            pageType = ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE,
            platformOption = PlatformOption.ANDROID_HUAWEI
        )
    }

    /**
     * Tags the link before navigating; the destination comes from the remote-config support URL,
     * not from the link text.
     */
    fun onSupportLinkClick(supportLinkText: String) {
        taggingHelper.trackLinkClick(supportLinkText, ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE)
        deepLinkExecutor.executeAnchor(getESimManageInstructionPageSupportUrl())
    }


    /**
     * Makes the bottom sheet visible by swapping in a new visibility state on the Success data;
     * the how-to-install tap is tagged whatever the current state is.
     */
    fun showBottomSheet(text: String) {
        // Outside Success (Loading, Error, Idle) there is no page data to change, so the state is
        // left as it is.
        if (mutableUiState.value is Success) {
            updateUiState { (this as Success).copy(data = updateBottomSheetData(data)) }
        }
        // Runs even when the state was not Success, so the tag is sent without a visible sheet in
        // that case.
        taggingHelper.trackHowToInstallClick(
            pageType = ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE)

    }

    /**
     * Tags the download tap first, then tries to save the bitmap; a null bitmap or a failed save
     * both replace the whole page with the error state.
     */
    fun onSaveQrCode(buttonText: String, qrCodeBitmap: Bitmap?) {
        taggingHelper.trackDownloadClick(buttonText,
            ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE
        )
        // The gallery file is always named qrcode.png; the use case reports success as a Boolean
        // rather than throwing.
        qrCodeBitmap?.let {
            val isSaved = saveImageToGalleryUseCase.saveImageToGallery(
                SaveImageToGalleryParams(
                    bitmap = qrCodeBitmap,
                    fileName = "qrcode.png"
                )
            )
            // A successful save keeps the page and only adds a message; the failure branch here
            // and the null-bitmap branch after the let both end in showError.
            if (isSaved) {
                showSaveSuccessMessage()
            } else {
                showError()
            }
        } ?: showError()
    }

    /**
     * Three distinct cases end in showError: no current user, a failed SIM-details result, and a
     * successful result that carries null details. Only non-null details reach generateQRCode.
     */
    private fun loadSimData() {
        viewModelScope.launch {
            // Set Loading inside the coroutine so the UI shows progress before the lookup starts.
            updateUiState { Loading }
            // The SIM details are requested by the current user's msisdn; without a current user
            // the request is never made.
            val currentUser = userUseCase.currentUserItem
            currentUser?.let { user ->
                getSimDetailsUseCase(msisdn = user.msisdn)
                    .onSuccess { simDetails ->
                        simDetails?.let {
                            generateQRCode(it)
                        } ?: showError()
                    }.onFailure {
                        showError()
                    }
            } ?: showError()
        }
    }

    /**
     * Needs both a PIN and an activation code; the QR encodes only the activation code, but the
     * PIN is required later for the details and codes cards.
     */
    private fun generateQRCode(simDetails: SimDetails?) {
        // The null checks also smart-cast simDetails, pin and activationCode to non-null for the
        // else branch.
        if (simDetails?.pin == null || simDetails.activationCode == null) showError()
        else {
            // The activation code is the QR payload and the requested width is 200; any other
            // GenerateQRCodeParams fields keep their defaults.
            val params = GenerateQRCodeParams(
                text = simDetails.activationCode,
                width = 200,
            )
            // The use case returns a result rather than throwing, so a generation failure is
            // routed to the error page here instead of escaping the coroutine.
            generateQRCodeUseCase.generateQrCode(params)
                .onSuccess {
                    buildSuccessState(it, simDetails)
                }.onFailure {
                    showError()
                }
        }
    }

    /**
     * Builds the complete page in one state update, so the UI switches from Loading to a fully
     * populated Success at once. PIN and activation code are non-null here, while PUK and the
     * magnolia confirmation code may still be null.
     */
    private fun buildSuccessState(bitmap: Bitmap, simDetails: SimDetails) {
        updateUiState {
            Success(
                ESimManageInstructionsPageData(
                    title = stringProvider.getString(R.string.esim_manage_instruction_page_title),
                    alertCardData = buildAlertCard(),
                    detailsCardData = buildDetailsCard(
                        simDetails.pin, simDetails.activationCode,
                        simDetails.magnoliaConfirmationCode
                    ),
                    codesCardData = buildCodesCard(simDetails.pin, simDetails.puk),
                    downloadCardData = buildDownloadCard(),
                    supportCardData = buildSupportCard(),
                    bottomSheetUiState = buildBottomSheetState(simDetails.magnoliaConfirmationCode),
                    bitmap = bitmap
                )
            )
        }
    }

    /**
     * Shared failure path for loading, QR generation and saving; it always replaces the current
     * state, so a failed save after loading also discards the rendered page.
     */
    private fun showError() {
        val errorData = feedbackScreenProvider.qrCodeErrorPage().also {
            // Wires the error page's button to trackError so that tapping it is tagged with the
            // button text and message.
            it.onButtonClick = { trackError(it) }
        }
        // Error carries the feedback page data that the UI renders in place of the instructions.
        updateUiState { Error(errorScreenData = errorData) }
        // The error is tagged with the info card description, or an empty string when there is no
        // info card.
        taggingHelper.trackError(errorData.infoCard?.description.orEmpty(), pageType = ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE)
    }

    /**
     * Adds the success message to the existing Success data. currentDate changes on every call, so
     * a second save does not produce a state equal to the first, which StateFlow would otherwise
     * not emit again.
     */
    private fun showSaveSuccessMessage() {
        updateUiState {
            (this as Success).copy(
                data = data.copy(
                    saveImageSuccessMsg = stringProvider.getString(R.string.esim_installation_page_success_save_message),
                    currentDate = Date().toString()
                )
            )
        }
    }

    /**
     * Wi-Fi warning card made of an icon, plain text and the part of the text shown in bold.
     */
    private fun buildAlertCard() = AlertCardData(
        R.drawable.ic_wifi,
        stringProvider.getString(R.string.esim_manage_wifi_warning_card_text),
        stringProvider.getString(R.string.esim_manage_wifi_warning_card_bold_text)
    )

    /**
     * Example: with a confirmation code "X" and the feature enabled, the info card uses the
     * magnolia warning texts and the second row shows the confirmation code label with "X"; if
     * either condition is false, it shows the standard info texts and the PIN.
     */
    private fun buildDetailsCard(pin: String?, activationCode: String?, magnoliaConfirmationCode: String?): DetailsCardData {
        // The magnolia confirmation code replaces the PIN when present and the feature is enabled
        val isMagnolia = magnoliaConfirmationCode != null && isMagnoliaEnabled()
        // Row one is always the activation code with a copy button text; row two passes null in
        // that position, so it has no copy button text.
        return DetailsCardData(
            title = stringProvider.getString(R.string.esim_manage_details_card_title),
            icon = R.drawable.ic_settings,
            hintText = stringProvider.getString(R.string.esim_manage_copy_hint),
            boldHintText = stringProvider.getString(R.string.esim_manage_copy_hint_bold_text),
            hyperLinkText = stringProvider.getString(R.string.esim_manage_guidelink_text),
            infoCard = EsimInfoCardData(
                if (isMagnolia) stringProvider.getString(R.string.esim_manage_magnolia_warning_card_text)
                else stringProvider.getString(R.string.esim_manage_standard_info_card_text),
                if (isMagnolia) stringProvider.getString(R.string.esim_manage_magnolia_warning_card_bold_text)
                else stringProvider.getString(R.string.esim_manage_standard_info_card_bold_text)
            ),
            codes = listOf(
                CodeItem(
                    R.drawable.ic_number_one_mixed_colors,
                    HybridText(stringProvider.getString(R.string.esim_manage_instruction_page_activation_code_label)),
                    activationCode.orEmpty(),
                    stringProvider.getString(R.string.esim_manage_copy_btn_text)
                ),
                CodeItem(
                    R.drawable.ic_number_two_mixed_colors,
                    if (isMagnolia) HybridText(stringProvider.getString(R.string.esim_manage_instruction_page_confirmation_code_label))
                    else HybridText(stringProvider.getString(R.string.esim_manage_instruction_page_pin_code_label)),
                    if (isMagnolia) magnoliaConfirmationCode.orEmpty() else pin.orEmpty(),
                    null
                )
            )
        )
    }

    /**
     * Two fixed rows, PIN then PUK, with null values shown as empty strings. The PUK row passes
     * three extra numbers and a color that the PIN row leaves at their defaults.
     */
    private fun buildCodesCard(pin: String?, puk: String?) = CodesCardData(
        title = stringProvider.getString(R.string.esim_codes_card_title),
        items = listOf(
            CodesCardItem(
                stringProvider.getString(R.string.esim_manage_instruction_page_pin_code_label),
                pin.orEmpty(),
                stringProvider.getString(R.string.esim_manage_instruction_page_pin_code_footerHint)
            ),
            CodesCardItem(
                stringProvider.getString(R.string.esim_manage_instruction_page_puk_code_label),
                puk.orEmpty(),
                stringProvider.getString(R.string.esim_manage_instruction_page_puk_code_footerHint),
                16,
                16,
                18,
                R.color.blackWash
            )
        )
    )

    /**
     * Download card texts; the button's action is handled by onSaveQrCode with the bitmap from the
     * Success state.
     */
    private fun buildDownloadCard() = DownloadCardData(
        icon = R.drawable.ic_download,
        downloadHintText = stringProvider.getString(R.string.esim_manage_instruction_page_download_card_text),
        downloadHintTextWithBoldStyle = stringProvider.getString(R.string.esim_manage_instruction_page_download_card_bold_text),
        buttonText = stringProvider.getString(R.string.esim_manage_download_btn_text)
    )

    /**
     * Support card texts; the link tap goes through onSupportLinkClick.
     */
    private fun buildSupportCard() = SupportCardData(
        icon = R.drawable.ic_support,
        supportHintText = stringProvider.getString(R.string.esim_manage_instruction_page_support_bold_text),
        hyperLinkText = stringProvider.getString(R.string.esim_manage_support_link_text),
    )

    /**
     * Uses the same magnolia test as buildDetailsCard, so the steps in the sheet match the code
     * shown in the details card.
     */
    private fun buildBottomSheetState(magnoliaConfirmationCode: String?): BottomSheetUiState {
        val isMagnolia = magnoliaConfirmationCode != null && isMagnoliaEnabled()
        // Steps one to four are common to both variants; the list is mutable so the branch below
        // can append the last three steps.
        val firstPartSteps = mutableListOf(
            HybridText(
                stringProvider.getString(R.string.esim_manage_bottom_sheet_part1_step1_text),
                listOf(stringProvider.getString(R.string.esim_manage_bottom_sheet_part1_step1_bold_text))
            ),
            HybridText(
                stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step2_text),
                listOf(stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step2_bold_text))
            ),
            HybridText(
                stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step3_text),
                listOf(
                    stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step3_bold_text1),
                    stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step3_bold_text2)
                )
            ),
            HybridText(
                stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step4_text),
                listOf(stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step4_bold_text))
            )
        )
        // Either branch appends exactly three steps, so part one always has seven steps; only the
        // wording of steps five to seven depends on the magnolia flag.
        if (isMagnolia) {
            firstPartSteps.add(
                HybridText(
                    stringProvider.getString(R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step5_text),
                    listOf(stringProvider.getString(R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step5_bold_text))
                )
            )
            firstPartSteps.add(
                HybridText(
                    stringProvider.getString(R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step6_text),
                    listOf(stringProvider.getString(R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step6_bold_text))
                )
            )
            firstPartSteps.add(
                HybridText(
                    stringProvider.getString(R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step7_text),
                    listOf(stringProvider.getString(R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step7_bold_text))
                )
            )
        } else {
            firstPartSteps.add(
                HybridText(
                    stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step5_text),
                    listOf(stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step5_bold_text))
                )
            )
            firstPartSteps.add(
                HybridText(
                    stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step6_text),
                    listOf(stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step6_bold_text))
                )
            )
            firstPartSteps.add(
                HybridText(
                    stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step7_text),
                    listOf(stringProvider.getString(R.string.esim_manage_android_huawei_bottom_sheet_part1_step7_bold_text))
                )
            )
        }
        // Two sections follow the title and description: part one with the seven steps built
        // above, and a fixed part two with two steps.
        return BottomSheetUiState(
            iconResource = R.drawable.ic_transfer_esim,
            titleDescription = TitleDescription(
                title = stringProvider.getString(R.string.esim_manage_instruction_page_bottom_sheet_title),
                description = stringProvider.getString(R.string.esim_manage_instruction_page_android_huawei_bottom_sheet_description),
            ),
            titleWithSteps = listOf(
                TitleWithSteps(
                    listOf(HybridText(stringProvider.getString(R.string.esim_manage_instruction_page_bottom_sheet_part1_title))),
                    firstPartSteps
                ),
                TitleWithSteps(
                    listOf(
                        HybridText(
                            stringProvider.getString(R.string.esim_manage_bottom_sheet_part2_title),
                            listOf(stringProvider.getString(R.string.esim_manage_bottom_sheet_part2_bold_title))
                        )
                    ),
                    listOf(
                        HybridText(stringProvider.getString(R.string.esim_manage_bottom_sheet_part2_step1_text)),
                        HybridText(stringProvider.getString(R.string.esim_manage_bottom_sheet_part2_step2_text))
                    )
                )
            ),
            buttonTitle = stringProvider.getString(R.string.esim_manage_bottom_sheet_button_text)
        )
    }

    /**
     * A new visibility state set to true is put into a copy of the sheet state; if the data has no
     * sheet state, it stays null and nothing is shown.
     */
    private fun updateBottomSheetData(data: ESimManageInstructionsPageData): ESimManageInstructionsPageData {
        return data.copy(
            bottomSheetUiState = data.bottomSheetUiState?.copy(isBottomSheetVisible = mutableStateOf(true))
        )
    }

    /**
     * MutableStateFlow.update applies the block atomically, retrying it if another writer changed
     * the value in between, so the block should only compute a new state from its receiver.
     */
    private fun updateUiState(block: ESimManageSameDeviceInstructionsPageUiState.() -> ESimManageSameDeviceInstructionsPageUiState) {
        mutableUiState.update(block)
    }

    /**
     * Tags a tap on the error page's button using that page's button text and info card
     * description, or an empty message when there is no info card.
     */
    private fun trackError(error: FeedbackPageData){
        taggingHelper.trackErrorButtonClick(
            buttonText = error.buttonText,
            message = error.infoCard?.description.orEmpty(),
            ESimManageTaggingHelper.PageType.SAME_DEVICE_INSTRUCTION_PAGE
        )
    }
}

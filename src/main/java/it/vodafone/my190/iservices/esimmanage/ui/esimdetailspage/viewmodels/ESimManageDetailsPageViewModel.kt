/*
 * Drives the eSIM details screen for one msisdn. On creation it fetches SIM details, turns the
 * activation code into a QR bitmap, and publishes the outcome through one StateFlow. The state is
 * either a fully built Success page model or an Error feedback page. The private create* builders
 * only assemble localized cards and bottom sheets from pin, puk, activation code and the optional
 * confirmation code, and each applies the same Magnolia-or-standard rule. The public methods are
 * UI callbacks that send analytics with the DETAILS_SCREEN page type. Saving the QR image and
 * opening a how-to-install sheet also rewrite the current Success data. The state goes from Idle
 * to Loading, then to Success or Error.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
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
import it.vodafone.my190.features.isMagnoliaFlowEnabled
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeParams
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeUseCase
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.DeviceCardData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.ESimDetailsPageUiData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.ESimDetailsPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.QRCodeCardData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.QRCodeCardItemData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.SimCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.BottomSheetUiState
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CopyItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DownloadCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.SupportCardData
import it.vodafone.my190.iservices.esimmanage.ui.models.CodeItem
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.iservices.esimmanage.ui.views.helpers.ESimManageTaggingHelper
import it.vodafone.my190.iservices.esimmanage.ui.views.helpers.ESimManageTaggingHelper.PageType
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.mobileservices.remoteconfig.getESimManageInstructionPageSupportUrl
import it.vodafone.my190.mobileservices.remoteconfig.getESimManageSMDP
import it.vodafone.my190.useritem.data.model.SimDetails
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model through Factory because msisdn is supplied at runtime by the caller.
 * Every other constructor dependency comes from the injection graph.
 */
@HiltViewModel(assistedFactory = ESimManageDetailsPageViewModel.Factory::class)
class ESimManageDetailsPageViewModel @AssistedInject constructor(
    val simDetailsUseCase: GetSimDetailsUseCase,
    private val stringProvider: StringProvider,
    private val qrCodeUseCase: GenerateQRCodeUseCase,
    private val saveImageUseCase: SaveImageToGalleryUseCase,
    private val taggingHelper: ESimManageTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val userUseCase: UserUseCase,
    private val feedbackScreenProvider: FeedbackScreenProvider,
    @Assisted private val msisdn: String
) : ViewModel() {

    /**
     * The screen obtains instances through this assisted factory. It passes the msisdn, and the
     * init fetch uses that value as its only input.
     */
    @AssistedFactory
    interface Factory {
        /**
         * The msisdn is fixed for the lifetime of the instance, so showing a different msisdn
         * needs a new view model.
         */
        fun create(msisdn: String): ESimManageDetailsPageViewModel
    }

    /**
     * This is the single writable source of screen state, and only this class writes it. It holds
     * Idle until the init coroutine switches it to Loading.
     */
    private val _uiState =
        MutableStateFlow<ESimDetailsPageUiState>(ESimDetailsPageUiState.Idle)
    /**
     * The screen collects this read-only view. It can hold Idle, Loading, Success or Error.
     */
    val stateFlow: StateFlow<ESimDetailsPageUiState> = _uiState.asStateFlow()

    /**
     * Loading starts as soon as the instance is built, so the screen never has to trigger the
     * first fetch itself.
     */
    init {
        loadQrCodeImage()
    }

    /**
     * Checks the fetched details and ends in either Success or Error. Both pin and activationCode
     * must be non-null, while puk and the confirmation code may be null and are later shown as
     * empty strings. Example: pin "1234" with a null activationCode goes straight to the error
     * page, and no QR generation is attempted.
     */
    private fun handleSimDetails(simDetails: SimDetails?) {
        // A null simDetails also fails here, because the safe call yields a null pin and the check
        // short-circuits before activationCode is read. In the else branch both values are
        // therefore known to be non-null.
        if (simDetails?.pin == null || simDetails.activationCode == null) {
            showErrorState()
        } else {
            // The QR image encodes only the activation code, and 200 is passed through to the
            // generator unchanged. The result is handled on the same coroutine that fetched the
            // details, before any other state is written.
            qrCodeUseCase.generateQrCode(
                GenerateQRCodeParams(simDetails.activationCode, 200)
            ).onSuccess { bitmap ->
                showSuccessState(
                    bitmap = bitmap,
                    pin = simDetails.pin,
                    puk = simDetails.puk,
                    activationCode = simDetails.activationCode,
                    magnoliaConfirmationCode = simDetails.magnoliaConfirmationCode
                )
            }.onFailure {
                // A QR generation failure shows the same error page as a failed fetch, so the
                // screen cannot tell the two apart.
                showErrorState()
            }
        }
    }

    /**
     * Runs once, from init. It emits Loading and then calls the details use case with msisdn. A
     * successful call still goes through the checks in handleSimDetails, while a failed call goes
     * straight to the error page.
     */
    private fun loadQrCodeImage() {
        // viewModelScope cancels this coroutine when the view model is cleared, so no state is
        // written once the screen is gone.
        viewModelScope.launch {
            // The update ignores the previous value, so Loading replaces Idle unconditionally.
            _uiState.update { ESimDetailsPageUiState.Loading }
            // A successful result can still end in Error, because handleSimDetails rejects a
            // missing pin or activation code.
            simDetailsUseCase(msisdn)
                .onSuccess { simDetails ->
                    handleSimDetails(simDetails)
                }.onFailure {
                    // The failure cause is dropped; only the generic QR error page and its
                    // tracking follow.
                    showErrorState()
                }
        }
    }

    /**
     * Builds the whole page model in one pass and replaces the state with it. Every card gets the
     * same inputs, so all cards take the same Magnolia-or-standard branch as long as
     * isMagnoliaFlowEnabled returns the same value throughout the build.
     */
    private fun showSuccessState(
        bitmap: Bitmap,
        pin: String?,
        puk: String?,
        activationCode: String?,
        magnoliaConfirmationCode: String?
    ) {
        // The previous state is discarded, so any earlier save message or open bottom sheet is
        // lost if this runs again.
        _uiState.update {
            // The same bitmap goes to both the QR card and the download card, so the image offered
            // for download is the one on display.
            ESimDetailsPageUiState.Success(
                data = ESimDetailsPageUiData(
                    title = stringProvider.getString(R.string.esim_manage_details_page_title),
                    alertCardData = createAlertCard(),
                    qrCodeCardData = createQrCodeCard(
                        bitmap = bitmap,
                        pin = pin,
                        magnoliaConfirmationCode = magnoliaConfirmationCode
                    ),
                    iOSCardData = createIosDeviceCard(pin, activationCode, magnoliaConfirmationCode),
                    androidCardData = createAndroidDeviceCard(
                        pin = pin,
                        activationCode = activationCode,
                        magnoliaConfirmationCode = magnoliaConfirmationCode
                    ),
                    codesCardData = createCodesCard(pin, puk),
                    simCardData = createSimCard(pin, puk),
                    downloadCardData = createDownloadCardData(bitmap),
                    supportCardData = createSupportCard(),
                    androidBottomSheetData = createAndroidBottomSheetState(magnoliaConfirmationCode),
                    iOSBottomSheetData = createIosBottomSheetState(magnoliaConfirmationCode),
                )
            )
        }
    }

    /**
     * Replaces the whole page with the QR error feedback page and reports the error for analytics.
     * It is reached when the fetch fails, when the pin or activation code is missing, when QR
     * generation fails, and when a gallery save fails.
     */
    private fun showErrorState() {
        // apply runs on the object returned by the provider, so the click handler is attached
        // before the state is published.
        val errorData = feedbackScreenProvider.qrCodeErrorPage().apply {
            // Inside apply, this refers to the FeedbackPageData itself, so a button tap reports
            // that same page's button text and description.
            onButtonClick = { trackFeedbackError(this) }
        }
        _uiState.update { ESimDetailsPageUiState.Error(errorData) }

        // The description is nullable and is passed on as it is. The button-click path in
        // trackFeedbackError instead turns a null description into an empty string.
        taggingHelper.trackError(
            errorData.infoCard?.description,
            pageType = PageType.DETAILS_SCREEN
        )
    }

    /**
     * Static informational banner at the top of the page. Its text and bold part come from two
     * separate resources so the view can style the bold span.
     */
    private fun createAlertCard() = AlertCardData(
        icon = R.drawable.info_circle,
        alertText = stringProvider.getString(R.string.esim_manage_details_page_alert_text),
        alertTextBoldPart = stringProvider.getString(R.string.esim_manage_details_page_alert_text_bold_part)
    )

    /**
     * Assembles the QR card from a camera hint, the generated bitmap, an info card and two
     * numbered steps. The Magnolia decision is made here once and shared by the info card and the
     * steps, so both always take the same branch.
     */
    private fun createQrCodeCard(
        bitmap: Bitmap,
        pin: String?,
        magnoliaConfirmationCode: String?
    ): QRCodeCardData {
        // Magnolia wording applies only when a confirmation code exists and the feature is
        // enabled. Example: a code "ABC" with the feature off gives false, so the card shows the
        // standard texts and the pin.
        val isMagnoliaFlow = magnoliaConfirmationCode != null && isMagnoliaFlowEnabled()

        // The title and camera hint are the same in both flows; only infoCard and codes depend on
        // the flag.
        return QRCodeCardData(
            title = stringProvider.getString(R.string.esim_manage_details_page_qr_card_title),
            cameraItem = QRCodeCardItemData(
                icon = R.drawable.ic_camera,
                text = stringProvider.getString(R.string.esim_installation_page_main_card_camera_instructions)
            ),
            bitmap = bitmap,
            infoCard = createQrCodeInfoCard(isMagnoliaFlow),
            codes = createQrCodeSteps(
                isMagnoliaFlow = isMagnoliaFlow,
                pin = pin,
                magnoliaConfirmationCode = magnoliaConfirmationCode
            )
        )
    }

    /**
     * The text and its bold part are picked from the same flag, so they always form a matching
     * pair. The standard branch uses the "other device" resources, unlike the device cards, which
     * use the plain standard ones.
     */
    private fun createQrCodeInfoCard(isMagnoliaFlow: Boolean) = EsimInfoCardData(
        text = if (isMagnoliaFlow) {
            stringProvider.getString(R.string.esim_manage_magnolia_warning_card_text)
        } else {
            stringProvider.getString(R.string.esim_manage_other_device_standard_info_card_text)
        },
        boldText = if (isMagnoliaFlow) {
            stringProvider.getString(R.string.esim_manage_magnolia_warning_card_bold_text)
        } else {
            stringProvider.getString(R.string.esim_manage_other_device_standard_info_card_bold_text)
        }
    )

    /**
     * Always returns exactly two steps. Step one is instruction text with no copy button. Step two
     * shows the confirmation code in the Magnolia flow and the pin otherwise, with a copy button,
     * and a null value appears as an empty string.
     */
    private fun createQrCodeSteps(
        isMagnoliaFlow: Boolean,
        pin: String?,
        magnoliaConfirmationCode: String?
    ) = listOf(
        CodeItem(
            icon = R.drawable.ic_number_one_mixed_colors,
            title = HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_page_details_first_step_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_page_details_first_step_bold_text
                    )
                )
            ),
            buttonText = null
        ),
        CodeItem(
            R.drawable.ic_number_two_mixed_colors,
            title = HybridText(
                if (isMagnoliaFlow) {
                    // The label and the value below both follow the flag, so a confirmation code
                    // is never shown under the PIN label.
                    stringProvider.getString(
                        R.string.esim_manage_instruction_page_confirmation_code_label
                    )
                } else {
                    stringProvider.getString(
                        R.string.esim_manage_instruction_page_pin_code_label
                    )
                }
            ),
            text = if (isMagnoliaFlow) magnoliaConfirmationCode.orEmpty() else pin.orEmpty(),
            buttonText = stringProvider.getString(R.string.esim_manage_copy_btn_text)
        )
    )

    /**
     * Builds the PIN and PUK card, each with its own copy action. Null codes become empty strings,
     * so both rows are always present. createCodesCard shows the same two values using a different
     * card model.
     */
    private fun createSimCard(pin: String?, puk: String?) = SimCardData(
        title = stringProvider.getString(R.string.esim_codes_card_title),
        pinCodeItem = CopyItem(
            title = stringProvider.getString(R.string.esim_manage_instruction_page_pin_code_label),
            copiedText = pin.orEmpty(),
            buttonText = stringProvider.getString(R.string.esim_installation_page_copy_button_text)
        ),
        pukCodeItem = CopyItem(
            title = stringProvider.getString(R.string.esim_manage_instruction_page_puk_code_label),
            copiedText = puk.orEmpty(),
            buttonText = stringProvider.getString(R.string.esim_installation_page_copy_button_text)
        ),
        footerHint = stringProvider.getString(R.string.esim_installation_page_main_card_bottom_info)
    )

    /**
     * Holds the generated bitmap so the view has the exact displayed image to hand to
     * saveQrCodeImage.
     */
    private fun createDownloadCardData(bitmap: Bitmap) = DownloadCardData(
        icon = R.drawable.ic_download,
        downloadHintText = stringProvider.getString(R.string.esim_manage_instruction_page_download_card_text),
        downloadHintTextWithBoldStyle = stringProvider.getString(R.string.esim_manage_instruction_page_download_card_bold_text),
        buttonText = stringProvider.getString(R.string.esim_manage_download_btn_text),
        bitmap = bitmap
    )

    /**
     * Only labels the support entry. The link target is not stored in the model;
     * onSupportLinkClick resolves it when the link is tapped.
     */
    private fun createSupportCard() = SupportCardData(
        icon = R.drawable.ic_support,
        supportHintText = stringProvider.getString(R.string.esim_manage_instruction_page_support_bold_text),
        hyperLinkText = stringProvider.getString(R.string.esim_manage_support_link_text)
    )

    /**
     * Two-row card with PIN and PUK values and their footer hints. The PUK row passes four extra
     * positional arguments, which the PIN row leaves at their defaults.
     */
    private fun createCodesCard(pin: String?, puk: String?) = CodesCardData(
        title = stringProvider.getString(R.string.esim_codes_card_title),
        items = listOf(
            CodesCardItem(
                label = stringProvider.getString(R.string.esim_manage_instruction_page_pin_code_label),
                value = pin.orEmpty(),
                footerHint = stringProvider.getString(R.string.esim_manage_instruction_page_pin_code_footerHint)
            ),
            CodesCardItem(
                label = stringProvider.getString(R.string.esim_manage_instruction_page_puk_code_label),
                value = puk.orEmpty(),
                footerHint = stringProvider.getString(R.string.esim_manage_instruction_page_puk_code_footerHint),
                16,
                16,
                18,
                R.color.blackWash
            )
        )
    )

    /**
     * Shared builder for the Android device card: a copyable activation code, an info card and two
     * numbered steps. Step one shows the activation code with a copy button. Step two shows the
     * confirmation code in the Magnolia flow and the pin otherwise, and has no copy button, unlike
     * step two in createQrCodeSteps.
     */
    private fun createDeviceCard(
        title: String,
        pin: String?,
        activationCode: String?,
        magnoliaConfirmationCode: String?
    ): DeviceCardData {
        // As elsewhere, a non-null confirmation code is not enough on its own; the feature flag
        // must also be on.
        val isMagnoliaFlow = magnoliaConfirmationCode != null && isMagnoliaFlowEnabled()

        // No smdpCode is passed, so the Android card leaves that field at its default; only the
        // iOS card fills it.
        return DeviceCardData(
            title = title,
            hintText = stringProvider.getString(R.string.esim_manage_copy_hint),
            boldHintText = stringProvider.getString(R.string.esim_manage_copy_hint_bold_text),
            hyperLinkText = stringProvider.getString(R.string.esim_manage_details_page_hyperlink_text),
            activationCode = createActivationCopyItem(activationCode),
            infoCard = EsimInfoCardData(
                text = if (isMagnoliaFlow) {
                    stringProvider.getString(R.string.esim_manage_magnolia_warning_card_text)
                } else {
                    stringProvider.getString(R.string.esim_manage_standard_info_card_text)
                },
                boldText = if (isMagnoliaFlow) {
                    // The bold part is chosen by the same flag as the text above, so the warning
                    // and standard wordings are never mixed.
                    stringProvider.getString(R.string.esim_manage_magnolia_warning_card_bold_text)
                } else {
                    stringProvider.getString(R.string.esim_manage_standard_info_card_bold_text)
                }
            ),
            codes = listOf(
                CodeItem(
                    icon = R.drawable.ic_number_one_mixed_colors,
                    title = HybridText(
                        text = stringProvider.getString(R.string.esim_manage_instruction_page_activation_code_label)
                    ),
                    text = activationCode.orEmpty(),
                    buttonText = stringProvider.getString(R.string.esim_manage_copy_btn_text)
                ),
                CodeItem(
                    R.drawable.ic_number_two_mixed_colors,
                    title = HybridText(
                        if (isMagnoliaFlow) {
                            stringProvider.getString(
                                R.string.esim_manage_instruction_page_confirmation_code_label
                            )
                        } else {
                            stringProvider.getString(
                                R.string.esim_manage_instruction_page_pin_code_label
                            )
                        }
                    ),
                    text = if (isMagnoliaFlow) magnoliaConfirmationCode.orEmpty() else pin.orEmpty(),
                    buttonText = null
                )
            )
        )
    }

    /**
     * Thin wrapper that supplies only the Android title; all content comes from createDeviceCard.
     */
    private fun createAndroidDeviceCard(pin: String?, activationCode: String?, magnoliaConfirmationCode: String?) =
        createDeviceCard(
            title = stringProvider.getString(R.string.esim_manage_details_page_android_card_title),
            pin = pin,
            activationCode = activationCode,
            magnoliaConfirmationCode = magnoliaConfirmationCode
        )

    /**
     * iOS counterpart of createDeviceCard, built separately because it adds an SMDP copy item and
     * a third step. The steps are, in order, the SMDP value (copyable), the activation code
     * (copyable), then the confirmation code or pin (not copyable). The Magnolia warning texts
     * here are iOS-specific resources.
     */
    private fun createIosDeviceCard(
        pin: String?,
        activationCode: String?,
        magnoliaConfirmationCode: String?
    ): DeviceCardData {
        // Evaluated independently from the other builders, using the same rule on the same inputs.
        val isMagnoliaFlow = magnoliaConfirmationCode != null && isMagnoliaFlowEnabled()

        // getESimManageSMDP is called twice while building this card, once for the copy item and
        // once for step one. Both read the value at build time, not at click time.
        return DeviceCardData(
            title = stringProvider.getString(R.string.esim_manage_details_page_ios_card_title),
            hintText = stringProvider.getString(R.string.esim_manage_copy_hint),
            boldHintText = stringProvider.getString(R.string.esim_manage_copy_hint_bold_text),
            hyperLinkText = stringProvider.getString(R.string.esim_manage_details_page_hyperlink_text),
            smdpCode = CopyItem(
                title = stringProvider.getString(R.string.esim_manage_details_page_ios_card_smdp_title),
                copiedText = getESimManageSMDP(),
                buttonText = stringProvider.getString(R.string.esim_installation_page_copy_button_text)
            ),
            activationCode = createActivationCopyItem(activationCode),
            infoCard = EsimInfoCardData(
                text = if (isMagnoliaFlow) {
                    stringProvider.getString(
                        R.string.esim_manage_details_page_ios_magnolia_warning_card_text
                    )
                } else {
                    // The standard branch uses the same resources as the Android card, so only the
                    // Magnolia wording differs between platforms.
                    stringProvider.getString(R.string.esim_manage_standard_info_card_text)
                },
                boldText = if (isMagnoliaFlow) {
                    stringProvider.getString(
                        R.string.esim_manage_details_page_ios_magnolia_warning_card_bold_text
                    )
                } else {
                    stringProvider.getString(R.string.esim_manage_standard_info_card_bold_text)
                }
            ),
            codes = listOf(
                CodeItem(
                    icon = R.drawable.ic_number_one_mixed_colors,
                    title = HybridText(
                        text = stringProvider.getString(R.string.esim_manage_details_page_ios_card_smdp_title)
                    ),
                    text = getESimManageSMDP(),
                    buttonText = stringProvider.getString(R.string.esim_manage_copy_btn_text)
                ),
                CodeItem(
                    icon = R.drawable.ic_number_two_mixed_colors,
                    title = HybridText(
                        text = stringProvider.getString(R.string.esim_manage_instruction_page_activation_code_label)
                    ),
                    text = activationCode.orEmpty(),
                    buttonText = stringProvider.getString(R.string.esim_manage_copy_btn_text)
                ),
                CodeItem(
                    R.drawable.ic_number_three_mixed_colors,
                    title = if (isMagnoliaFlow) {
                        // Only the title and value of the third step depend on the flag; its icon
                        // and the missing button are the same in both branches.
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_instruction_page_confirmation_code_label
                            )
                        )
                    } else {
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_instruction_page_pin_code_label
                            )
                        )
                    },
                    text = if (isMagnoliaFlow) {
                        // A null code becomes empty text, so the step still appears, with a blank
                        // value.
                        magnoliaConfirmationCode.orEmpty()
                    } else {
                        pin.orEmpty()
                    },
                    buttonText = null
                )
            )
        )
    }

    /**
     * Used by both device cards, so the activation code copy item is identical on Android and iOS.
     * A null code is shown and copied as an empty string.
     */
    private fun createActivationCopyItem(activationCode: String?) = CopyItem(
        title = stringProvider.getString(R.string.esim_manage_instruction_page_activation_code_label),
        copiedText = activationCode.orEmpty(),
        buttonText = stringProvider.getString(R.string.esim_installation_page_copy_button_text)
    )

    /**
     * Builds the Android how-to-install sheet with two sections. Section one has seven steps: four
     * shared ones, then three chosen by the Magnolia flag. Section two has a partly bold title and
     * two fixed steps. The sheet starts with BottomSheetUiState's default visibility until
     * onHowToInstallClick replaces it.
     */
    private fun createAndroidBottomSheetState(magnoliaConfirmationCode: String?): BottomSheetUiState {
        // The same rule as the cards, so the sheet wording matches the cards built in the same
        // pass.
        val isMagnoliaFlow = magnoliaConfirmationCode != null && isMagnoliaFlowEnabled()

        return BottomSheetUiState(
            iconResource = R.drawable.ic_transfer_esim,
            titleDescription = TitleDescription(
                title = stringProvider.getString(R.string.esim_manage_instruction_page_bottom_sheet_title),
                description = stringProvider.getString(R.string.esim_manage_instruction_page_android_huawei_bottom_sheet_description)
            ),
            titleWithSteps = listOf(
                TitleWithSteps(
                    title = listOf(
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_instruction_page_bottom_sheet_part1_title
                            ),
                        ),
                    ),
                    listOf(
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_bottom_sheet_part1_step1_text
                            ),
                            boldTexts = listOf(
                                stringProvider.getString(
                                    R.string.esim_manage_bottom_sheet_part1_step1_bold_text
                                )
                            )
                        ),
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_android_huawei_bottom_sheet_part1_step2_text
                            ),
                            boldTexts = listOf(
                                stringProvider.getString(
                                    R.string.esim_manage_android_huawei_bottom_sheet_part1_step2_bold_text
                                )
                            )
                        ),
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_android_huawei_bottom_sheet_part1_step3_text
                            ),
                            boldTexts = listOf(
                                stringProvider.getString(
                                    R.string.esim_manage_android_huawei_bottom_sheet_part1_step3_bold_text1
                                ),
                                stringProvider.getString(
                                    R.string.esim_manage_android_huawei_bottom_sheet_part1_step3_bold_text2
                                ),
                            )
                        ),
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_android_huawei_bottom_sheet_part1_step4_text
                            ),
                            boldTexts = listOf(
                                stringProvider.getString(
                                    R.string.esim_manage_android_huawei_bottom_sheet_part1_step4_bold_text
                                )
                            )
                        ),
                        *(
                            if (isMagnoliaFlow) {
                                // The surrounding spread operator inserts this three-element array
                                // into the step list, so whichever branch runs fills positions
                                // five to seven.
                                arrayOf(
                                    HybridText(
                                        text = stringProvider.getString(
                                            R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step5_text
                                        ),
                                        boldTexts = listOf(
                                            stringProvider.getString(
                                                R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step5_bold_text
                                            )
                                        )
                                    ),
                                    HybridText(
                                        text = stringProvider.getString(
                                            R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step6_text
                                        ),
                                        boldTexts = listOf(
                                            stringProvider.getString(
                                                R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step6_bold_text
                                            )
                                        )
                                    ),
                                    HybridText(
                                        text = stringProvider.getString(
                                            R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step7_text
                                        ),
                                        boldTexts = listOf(
                                            stringProvider.getString(
                                                R.string.esim_manage_magnolia_android_huawei_bottom_sheet_part1_step7_bold_text
                                            )
                                        )
                                    )
                                )
                            } else {
                                // Standard branch: the same positions five to seven, built from
                                // the non-Magnolia resources.
                                arrayOf(
                                    HybridText(
                                        text = stringProvider.getString(
                                            R.string.esim_manage_android_huawei_bottom_sheet_part1_step5_text
                                        ),
                                        boldTexts = listOf(
                                            stringProvider.getString(
                                                R.string.esim_manage_android_huawei_bottom_sheet_part1_step5_bold_text
                                            )
                                        )
                                    ),
                                    HybridText(
                                        text = stringProvider.getString(
                                            R.string.esim_manage_android_huawei_bottom_sheet_part1_step6_text
                                        ),
                                        boldTexts = listOf(
                                            stringProvider.getString(
                                                R.string.esim_manage_android_huawei_bottom_sheet_part1_step6_bold_text
                                            )
                                        )
                                    ),
                                    HybridText(
                                        text = stringProvider.getString(
                                            R.string.esim_manage_android_huawei_bottom_sheet_part1_step7_text
                                        ),
                                        boldTexts = listOf(
                                            stringProvider.getString(
                                                R.string.esim_manage_android_huawei_bottom_sheet_part1_step7_bold_text
                                            )
                                        )
                                    )
                                )
                            }
                            ),
                    )
                ),
                TitleWithSteps(
                    title = listOf(
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_bottom_sheet_part2_title
                            ),
                            listOf(
                                stringProvider.getString(
                                    R.string.esim_manage_bottom_sheet_part2_bold_title
                                ),
                            )
                        ),
                    ),
                    listOf(
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_bottom_sheet_part2_step1_text
                            )
                        ),
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_bottom_sheet_part2_step2_text
                            )
                        )
                    )
                )
            ),
            buttonTitle = stringProvider.getString(R.string.esim_manage_bottom_sheet_button_text),
        )
    }

    /**
     * iOS how-to-install sheet with the same two-section shape as the Android one. Only the
     * description and the first section's steps differ, and createIosInstructionSteps supplies
     * those steps.
     */
    private fun createIosBottomSheetState(magnoliaConfirmationCode: String?): BottomSheetUiState {
        // Passed down as a Boolean, so the step builder never sees the confirmation code itself.
        val isMagnoliaFlow = magnoliaConfirmationCode != null && isMagnoliaFlowEnabled()

        return BottomSheetUiState(
            iconResource = R.drawable.ic_transfer_esim,
            titleDescription = TitleDescription(
                title = stringProvider.getString(R.string.esim_manage_instruction_page_bottom_sheet_title),
                description = stringProvider.getString(R.string.esim_manage_details_page_ios_bottom_sheet_description)
            ),
            titleWithSteps = listOf(
                TitleWithSteps(
                    title = listOf(
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_instruction_page_bottom_sheet_part1_title
                            ),
                        ),
                    ),
                    createIosInstructionSteps(isMagnoliaFlow)
                ),
                TitleWithSteps(
                    title = listOf(
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_bottom_sheet_part2_title
                            ),
                            listOf(
                                stringProvider.getString(
                                    R.string.esim_manage_bottom_sheet_part2_bold_title
                                ),
                            )
                        ),
                    ),
                    listOf(
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_bottom_sheet_part2_step1_text
                            )
                        ),
                        HybridText(
                            text = stringProvider.getString(
                                R.string.esim_manage_bottom_sheet_part2_step2_text
                            )
                        )
                    )
                )
            ),
            buttonTitle = stringProvider.getString(R.string.esim_manage_bottom_sheet_button_text),
        )
    }

    /**
     * Builds the nine iOS steps in display order. Steps one to five are fixed, six depends on the
     * flag, seven and eight are fixed, and nine depends on the flag. Example: with the flag off,
     * step six uses the standard resource and step nine the plain one; with it on, both use the
     * Magnolia resources.
     */
    private fun createIosInstructionSteps(isMagnoliaFlow: Boolean): MutableList<HybridText> {
        // Step one reuses the resources shared with the Android sheet; steps two to five are
        // iOS-specific.
        val steps = mutableListOf(
            HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_bottom_sheet_part1_step1_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_bottom_sheet_part1_step1_bold_text
                    )
                )
            ),
            HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_details_page_ios_bottom_sheet_part1_step2_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_details_page_ios_bottom_sheet_part1_step2_bold_text
                    )
                )
            ),
            HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_details_page_ios_bottom_sheet_part1_step3_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_details_page_ios_bottom_sheet_part1_step3_bold_text
                    )
                )
            ),
            HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_details_page_ios_bottom_sheet_part1_step4_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_details_page_ios_bottom_sheet_part1_step4_bold_text
                    )
                )
            ),
            HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_details_page_ios_bottom_sheet_part1_step5_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_details_page_ios_bottom_sheet_part1_step5_bold_text
                    )
                )
            )
        )

        // Appending after the fixed five keeps this in sixth place, since the order of the add
        // calls is the order shown to the user.
        if (isMagnoliaFlow) {
            steps.add(
                HybridText(
                    text = stringProvider.getString(
                        R.string.esim_manage_details_page_magnolia_ios_bottom_sheet_part1_step6_text
                    ),
                    boldTexts = listOf(
                        stringProvider.getString(
                            R.string.esim_manage_details_page_magnolia_ios_bottom_sheet_part1_step6_bold_text
                        )
                    )
                )
            )
        } else {
            steps.add(
                HybridText(
                    text = stringProvider.getString(
                        R.string.esim_manage_details_page_standard_ios_bottom_sheet_part1_step6_text
                    ),
                    boldTexts = listOf(
                        stringProvider.getString(
                            R.string.esim_manage_details_page_standard_ios_bottom_sheet_part1_step6_bold_text
                        )
                    )
                )
            )
        }

        // Step seven does not depend on the flag.
        steps.add(
            HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_details_page_ios_bottom_sheet_part1_step7_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_details_page_ios_bottom_sheet_part1_step7_bold_text
                    )
                )
            )
        )

        // Step eight is added whatever the flag, even though its resource is named standard.
        steps.add(
            HybridText(
                text = stringProvider.getString(
                    R.string.esim_manage_details_page_standard_ios_bottom_sheet_part1_step8_text
                ),
                boldTexts = listOf(
                    stringProvider.getString(
                        R.string.esim_manage_details_page_standard_ios_bottom_sheet_part1_step8_bold_text
                    )
                )
            )
        )

        // Step nine is the second step that depends on the flag, and the last one appended.
        if (isMagnoliaFlow) {
            steps.add(
                HybridText(
                    text = stringProvider.getString(
                        R.string.esim_manage_details_page_magnolia_ios_bottom_sheet_part1_step9_text
                    ),
                    boldTexts = listOf(
                        stringProvider.getString(
                            R.string.esim_manage_details_page_magnolia_ios_bottom_sheet_part1_step9_bold_text
                        )
                    )
                )
            )
        } else {
            steps.add(
                HybridText(
                    text = stringProvider.getString(
                        R.string.esim_manage_details_page_ios_bottom_sheet_part1_step9_text
                    ),
                    boldTexts = listOf(
                        stringProvider.getString(
                            R.string.esim_manage_details_page_ios_bottom_sheet_part1_step9_bold_text
                        )
                    )
                )
            )
        }

        return steps
    }

    /**
     * Marks a successful gallery save by copying the current Success data with a confirmation
     * message and the current time as text. The current state must be Success, because the cast
     * assumes it.
     */
    private fun showSaveImageSuccess() {
        // Only saveImageSuccessMsg and currentDate change; every card and bottom sheet in the data
        // is kept.
        _uiState.update { ESimDetailsPageUiState.Success((it as ESimDetailsPageUiState.Success).data.copy(saveImageSuccessMsg = stringProvider.getString(R.string.esim_installation_page_success_save_message), currentDate = Date().toString())) }
    }

    /**
     * Forwards a bottom sheet button tap with the page type fixed to DETAILS_SCREEN. The platform
     * tells analytics which sheet the tap came from.
     */
    fun trackButtonClick(buttonText: String, platform: PlatformOption) {
        taggingHelper.trackBottomSheetButtonClick(
            bottomSheetButtonText = buttonText,
            PageType.DETAILS_SCREEN,
            platformOption = platform
        )
    }

    /**
     * Reports a page view for this screen, tagged with the platform the caller passes in.
     */
    fun trackPageView(platform: PlatformOption) {
        taggingHelper.trackPageView(PageType.DETAILS_SCREEN, platform)
    }

    /**
     * Set up in showErrorState as the error page's button handler.
     */
    private fun trackFeedbackError(errorData: FeedbackPageData) {
        // A missing info card or description is sent as an empty string rather than null.
        val description = errorData.infoCard?.description ?: ""
        taggingHelper.trackErrorButtonClick(errorData.buttonText, description, PageType.DETAILS_SCREEN)
    }

    /**
     * Reports which code section the user copied, passing the section name through unchanged.
     */
    fun trackCopySection(copiedSectionName: String) {
        taggingHelper.trackCopySection(
            copiedSectionName = copiedSectionName,
            pageType = PageType.DETAILS_SCREEN
        )
    }

    /**
     * Tracking parameters of the details screen.
     */
    fun getTrackingMap() = taggingHelper.buildTrackingMap(PageType.DETAILS_SCREEN)

    /**
     * The download tap is tracked first, so it is recorded even when the save fails. A save counts
     * as successful only with a non-null bitmap and a true result from the use case, stored under
     * the fixed name "qrcode.png". In that case the Success data gets a save message; otherwise
     * the whole page switches to the error state.
     */
    fun saveQrCodeImage(buttonText: String, qrCodeBitmap: Bitmap?) {
        taggingHelper.trackDownloadClick(buttonText, PageType.DETAILS_SCREEN)
        // && short-circuits, so the use case is never called with a null bitmap.
        if (qrCodeBitmap != null && saveImageUseCase.saveImageToGallery(
                SaveImageToGalleryParams(qrCodeBitmap, "qrcode.png")
            )
        ) {
            showSaveImageSuccess()
        } else {
            // A failed save replaces the full page with the error feedback page, not just a
            // message.
            showErrorState()
        }
    }

    /**
     * Opens the how-to-install sheet for the given platform. It replaces that platform's
     * BottomSheetUiState with a copy whose visibility is a new mutableStateOf(true). The state is
     * only changed when the page is in Success, but the click is tracked in every case.
     */
    fun onHowToInstallClick(text: String, platform: PlatformOption) {
        // Snapshot read before the update; the sheet to copy is taken from this snapshot.
        val currentState = _uiState.value

        if (currentState is ESimDetailsPageUiState.Success) {
            val uiData = currentState.data

            // Because this when is an expression with no else, it compiles only if these two
            // branches cover every PlatformOption.
            val currentBottomSheet = when(platform) {
                PlatformOption.IOS -> uiData.iOSBottomSheetData
                PlatformOption.ANDROID_HUAWEI -> uiData.androidBottomSheetData
            }

            when (platform) {
                PlatformOption.IOS -> {
                    // Only the iOS sheet field is replaced; every other field, including the
                    // Android sheet, is copied unchanged.
                    _uiState.update { state ->
                        val successState = state as ESimDetailsPageUiState.Success
                        // A fresh mutableStateOf is built rather than writing to the existing one,
                        // so the new data holds a different visibility object than before. If the
                        // stored sheet is null, the safe call keeps it null.
                        ESimDetailsPageUiState.Success(
                            successState.data.copy(
                                iOSBottomSheetData = currentBottomSheet?.copy(isBottomSheetVisible = mutableStateOf(true))
                            )
                        )
                    }
                }
                PlatformOption.ANDROID_HUAWEI -> {
                    // Same as the iOS branch, except that only the Android sheet field is
                    // replaced.
                    _uiState.update { state ->
                        val successState = state as ESimDetailsPageUiState.Success
                        ESimDetailsPageUiState.Success(
                            successState.data.copy(
                                androidBottomSheetData = currentBottomSheet?.copy(isBottomSheetVisible = mutableStateOf(true))
                            )
                        )
                    }
                }
                else -> {}
            }
        }
        // Sits outside the Success check, so the tap is tracked even when no sheet opens.
        taggingHelper.trackHowToInstallClick(PageType.DETAILS_SCREEN)
    }

    /**
     * The link tap is tracked before navigating.
     */
    fun onSupportLinkClick(supportLinkText: String) {
        taggingHelper.trackLinkClick(supportLinkText, PageType.DETAILS_SCREEN)
        // The URL comes from getESimManageInstructionPageSupportUrl at the moment of the click and
        // is not kept in the page model.
        deepLinkExecutor.executeAnchor(getESimManageInstructionPageSupportUrl())
    }
}

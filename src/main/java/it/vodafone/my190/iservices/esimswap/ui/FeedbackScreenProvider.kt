/*
 * Builds the FeedbackPageData shown on the success and error screens of the eSIM flows, taking its
 * texts from string resources through StringProvider. Most pages go through the private page
 * builder, which turns the message into at most one subtitle. getErrorPageData and qrCodeErrorPage
 * build the data directly and put their message in an info card instead. Error texts can be
 * overridden in two ways: getErrorPageData looks them up in the repository's error map, while
 * several other error pages take a title and a message from the caller. Apart from the injected
 * dependencies no state is kept, and each call returns a new object.
 */
package it.vodafone.my190.iservices.esimswap.ui

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import javax.inject.Inject

/**
 * Builds the feedback (success and error) pages of the eSIM flows. Texts come from resources;
 * an error configured in remote config under "<source>:generic-error" replaces the generic texts.
 * Button actions are left empty: each caller sets onButtonClick.
 */
class FeedbackScreenProvider @Inject constructor(
    private val stringProvider: StringProvider,
    private val repository: ESimErrorsRepository
) {

    /**
     * The subtitle list holds zero or one entry: null or blank gives an empty list, so "" gives []
     * while "Ok" gives [FeedbackSubtitle("Ok")]. Only spidReportErrorPage passes an outlined
     * button text.
     */
    private fun page(
        title: String,
        subtitle: String?,
        iconResource: Int,
        buttonText: String,
        outlinedButtonText: String = ""
    ) = FeedbackPageData(
        title = title,
        subtitles = listOfNotNull(subtitle?.takeIf { it.isNotBlank() }?.let { FeedbackSubtitle(it) }),
        iconResource = iconResource,
        buttonText = buttonText,
        outlinedButtonText = outlinedButtonText
    )

    /**
     * Shared label of the retry button on the recoverable error pages.
     */
    private fun retryText() = stringProvider.getString(R.string.retry_button_text)

    /**
     * Shared label of the close button on the pages that end a flow.
     */
    private fun closeText() = stringProvider.getString(R.string.esim_swap_welcome_page_close_button_text)

    /**
     * The fixed source "esim" makes the lookup key "esim:generic-error"; with no explicit title,
     * the title comes from config or from the resource.
     */
    fun genericErrorPage(): FeedbackPageData = getErrorPageData(null, sourcePage = "esim")

    /**
     * The title is the given one, else the configured "<sourcePage>:generic-error" title, else
     * the default; the configured message goes in the info card.
     */
    fun getErrorPageData(errorTitle: String?, sourcePage: String): FeedbackPageData {
        // The error map is fetched on every call. A missing key gives null, and then every text
        // falls back to its resource.
        val configured = repository.getErrors()["$sourcePage:generic-error"]
        // A blank configured message also falls back: with title "A" and message "" under the key,
        // the page gets title "A" and the resource message.
        val message = configured?.message?.takeIf { it.isNotBlank() }
            ?: stringProvider.getString(R.string.esim_swap_generic_error_page_subtitle)
        // Unlike page(), this builder sets an info card and no subtitles. The title takes the
        // first non-blank of the explicit title, the configured title and the resource.
        return FeedbackPageData(
            title = errorTitle?.takeIf { it.isNotBlank() }
                ?: configured?.title?.takeIf { it.isNotBlank() }
                ?: stringProvider.getString(R.string.esim_swap_generic_error_page_title),
            iconResource = R.drawable.red_alert,
            infoCard = InfoCardData(description = message),
            buttonText = retryText()
        )
    }

    /**
     * The elvis operators replace only null: errorPage("", null) keeps the blank title, while the
     * message falls back to the generic resource.
     */
    fun errorPage(marketingTitle: String? = null, message: String? = null): FeedbackPageData = page(
        title = marketingTitle ?: stringProvider.getString(R.string.esim_swap_generic_error_page_title),
        subtitle = message ?: stringProvider.getString(R.string.esim_swap_generic_error_page_subtitle),
        iconResource = R.drawable.red_alert,
        buttonText = retryText()
    )

    /**
     * Fixed texts with the Wi-Fi icon; the caller cannot override them.
     */
    fun networkErrorPage
(): FeedbackPageData = page(
        title = stringProvider.getString(R.string.esim_swap_network_error_page_title),
        subtitle = stringProvider.getString(R.string.esim_swap_network_error_page_subtitle),
        iconResource = R.drawable.ic_red_wifi,
        buttonText = retryText()
    )

    /**
     * Same null-only fallback as errorPage, but with the upload-specific default texts.
     */
    fun uploadDocumentErrorPage(marketingTitle: String?, message: String?): FeedbackPageData = page(
        title = marketingTitle ?: stringProvider.getString(R.string.esim_swap_upload_error_page_title),
        subtitle = message ?: stringProvider.getString(R.string.esim_swap_upload_error_page_subtitle),
        iconResource = R.drawable.red_alert,
        buttonText = retryText()
    )

    /**
     * The button asks the user to scan again instead of retrying; the titles fall back only on
     * null.
     */
    fun incorrectDocumentErrorPage(marketingTitle: String?, message: String?): FeedbackPageData = page(
        title = marketingTitle ?: stringProvider.getString(R.string.esim_swap_incorrect_document_error_page_title),
        subtitle = message ?: stringProvider.getString(R.string.esim_swap_incorrect_document_error_page_subtitle),
        iconResource = R.drawable.red_alert,
        buttonText = stringProvider.getString(R.string.esim_swap_feedback_scan_again_button_text)
    )

    /**
     * The button text comes from its own resource and not from the shared retry or close labels.
     */
    fun cameraPermissionDeniedPage(): FeedbackPageData = page(
        title = stringProvider.getString(R.string.esim_swap_camera_permission_page_title),
        subtitle = stringProvider.getString(R.string.esim_swap_camera_permission_page_subtitle),
        iconResource = R.drawable.ic_camera,
        buttonText = stringProvider.getString(R.string.esim_swap_camera_permission_page_button_text)
    )

    /**
     * The success pages share the check icon and the continue button; only their title and
     * subtitle resources differ.
     */
    fun identityDocumentSuccessPage(): FeedbackPageData = page(
        title = stringProvider.getString(R.string.esim_swap_identity_document_success_page_title),
        subtitle = stringProvider.getString(R.string.esim_swap_identity_document_success_page_subtitle),
        iconResource = R.drawable.ic_success_check_dot,
        buttonText = stringProvider.getString(R.string.esim_swap_feedback_continue_button_text)
    )

    /**
     * Same success layout, with the fiscal code texts.
     */
    fun fiscalCodeSuccessPage(): FeedbackPageData = page(
        title = stringProvider.getString(R.string.esim_swap_fiscal_code_success_page_title),
        subtitle = stringProvider.getString(R.string.esim_swap_fiscal_code_success_page_subtitle),
        iconResource = R.drawable.ic_success_check_dot,
        buttonText = stringProvider.getString(R.string.esim_swap_feedback_continue_button_text)
    )

    /**
     * Same success layout, with the SIM upload texts.
     */
    fun simUploadSuccessPage(): FeedbackPageData = page(
        title = stringProvider.getString(R.string.esim_swap_sim_upload_success_page_title),
        subtitle = stringProvider.getString(R.string.esim_swap_sim_upload_success_page_subtitle),
        iconResource = R.drawable.ic_success_check_dot,
        buttonText = stringProvider.getString(R.string.esim_swap_feedback_continue_button_text)
    )

    /**
     * The line number is shown in the subtitle; without it the subtitle names no line.
     */
    fun documentConfirmationSuccessPage(msisdn: String?): FeedbackPageData = page(
        title = stringProvider.getString(R.string.esim_swap_order_success_page_title),
        subtitle = msisdn?.takeIf { it.isNotBlank() }
            ?.let { stringProvider.getFormattedString(R.string.esim_swap_order_success_page_subtitle_with_number, it) }
            ?: stringProvider.getString(R.string.esim_swap_order_success_page_subtitle),
        iconResource = R.drawable.ic_success_check_dot,
        buttonText = closeText()
    )

    /**
     * Same success layout, with the SPID texts.
     */
    fun spidSuccessPage(): FeedbackPageData = page(
        title = stringProvider.getString(R.string.esim_swap_spid_success_page_title),
        subtitle = stringProvider.getString(R.string.esim_swap_spid_success_page_subtitle),
        iconResource = R.drawable.ic_success_check_dot,
        buttonText = stringProvider.getString(R.string.esim_swap_feedback_continue_button_text)
    )

    /**
     * The report did not match the line owner: the outlined button leads to the manual upload.
     */
    fun spidReportErrorPage(title: String, message: String): FeedbackPageData = page(
        title = title.ifBlank { stringProvider.getString(R.string.esim_swap_spid_report_error_page_title) },
        subtitle = message,
        iconResource = R.drawable.red_alert,
        buttonText = closeText(),
        outlinedButtonText = stringProvider.getString(R.string.esim_swap_spid_report_error_page_upload_button_text)
    )

    /**
     * Built directly, so the message appears in the info card and no subtitle is set; its only
     * button is close.
     */
    fun qrCodeErrorPage(): FeedbackPageData = FeedbackPageData(
        title = stringProvider.getString(R.string.esim_installation_page_error_qrcode_title),
        iconResource = R.drawable.red_alert,
        infoCard = InfoCardData(description = stringProvider.getString(R.string.esim_installation_page_error_qrcode_message)),
        buttonText = closeText()
    )
}

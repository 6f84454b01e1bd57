/*
 * Extension functions on DeepLinkExecutor that each build a native deep-link URI from an
 * AnchorURIManager.NativeId with buildUri and pass it to execute. Several send overlayType
 * "forced". The scan screen sends the document type. The identity-document welcome page sends a
 * SIM value and two boolean flags. No state is kept between calls.
 */
package it.vodafone.my190.iservices.esimswap.ui.utils

import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri

/**
 * The booleans are sent as "true" or "false" text. For example,
 * openIdentityDocumentWelcomePage("abc") sends x-m=abc, show_wifi_alert=false and
 * disable_back_behaviour=false.
 */
internal fun DeepLinkExecutor.openIdentityDocumentWelcomePage(sim: String, showWifiAlert: Boolean = false, disableBack : Boolean = false) {
    execute(
        AnchorURIManager.NativeId.ESIM_SWAP_IDENTITY_DOCUMENT_WELCOME_PAGE.buildUri(
            mapOf("x-m" to sim,"show_wifi_alert" to showWifiAlert.toString(), "disable_back_behaviour" to disableBack.toString())
        )
    )
}
/**
 * Takes no query parameters, unlike the overlay-forced pages below.
 */
internal fun DeepLinkExecutor.openSpidProvidersPage() = execute(
    AnchorURIManager.NativeId.ESIM_SWAP_SPID_PROVIDERS_PAGE.buildUri()
)


internal fun DeepLinkExecutor.openIdentityDocumentSelectionPage() = execute(
    AnchorURIManager.NativeId.ESIM_SWAP_IDENTITY_DOCUMENT_SELECTION_PAGE.buildUri()
)

internal fun DeepLinkExecutor.openSummaryPage() {
    execute(AnchorURIManager.NativeId.ESIM_SWAP_SUMMARY_PAGE.buildUri(mapOf("overlayType" to "forced")))
}

internal fun DeepLinkExecutor.openFiscalCodeWelcomePage() {
    execute(AnchorURIManager.NativeId.ESIM_SWAP_FISCAL_CODE_WELCOME_PAGE.buildUri(mapOf("overlayType" to "forced")))
}

internal fun DeepLinkExecutor.openRemoveSimInstructions() {
    execute(AnchorURIManager.NativeId.ESIM_SWAP_REMOVE_SIM_INSTRUCTIONS.buildUri(mapOf("overlayType" to "forced")))
}

/**
 * documentType is passed verbatim as docType, with no check on its value.
 */
internal fun DeepLinkExecutor.openScanDocument(documentType: String) {
    execute(AnchorURIManager.NativeId.ESIM_SWAP_SCAN_DOCUMENT.buildUri(mapOf("docType" to documentType)))
}

internal fun DeepLinkExecutor.openSimPhotoInstructions() {
    execute(AnchorURIManager.NativeId.ESIM_SWAP_SIM_PHOTO_INSTRUCTIONS.buildUri(mapOf("overlayType" to "forced")))
}

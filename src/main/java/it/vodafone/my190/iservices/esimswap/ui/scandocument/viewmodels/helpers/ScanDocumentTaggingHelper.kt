/*
 * Sends analytics for the document scan screens through TealiumTracker, naming page and state as
 * eSIM:Doc:<label>:<phase>, where the label comes from the document type. trackState turns each
 * incoming ScanDocumentUiState into a page view for Camera, Loading, Loading Success or Error.
 * trackFinish and trackErrorAction send button events when the user acts on the finish or error
 * screen. Each call attaches a freshly built tag map whose subCategory2 separates SIM card scans
 * from the other documents; error views add the error text, code and event names on top.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FinishReason
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.tealium.TealiumTracker

class ScanDocumentTaggingHelper(private val tealiumTracker: TealiumTracker) {


    /**
     * A getter, so each read builds a new HashMap; buildTags can add to the result without entries
     * carrying over between calls.
     */
    private val currentTags
        get() = hashMapOf(
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Richiesta"
        )

    /**
     * SIM_CARD gives the SIM label for subCategory2, and any other value, including the null
     * default, gives Doc. E.g. PASSPORT yields primaryCategory=consumer, the subCategory1 value
     * and subCategory2=Doc.
     */
    private fun buildTags(
        documentType: DocumentType? = null,
    ): HashMap<String, String> {
        val tags: HashMap<String, String> = currentTags
        if (documentType == DocumentType.SIM_CARD) tags.putAll(hashMapOf("page.category.subCategory2" to "Vecchia SIM"))
        else tags.putAll(hashMapOf("page.category.subCategory2" to "Doc"))
        return tags
    }


    fun trackState(
        uiState: ScanDocumentUiState,
        documentType: DocumentType?,
    ) {
        // Nothing is sent without a document type or for the IdLe state.
        if (documentType == null || uiState == ScanDocumentUiState.IdLe) return
        // StartScan sends the Camera view and Loading the Loading view. A FinishScanFlow sends
        // Loading Success unless its reason is CANCEL, and Error forwards its message and code;
        // any other state sends nothing.
        when (val state = uiState) {
            is ScanDocumentUiState.StartScan -> trackCamera(
                documentType
            )

            is ScanDocumentUiState.Loading -> trackLoading(
                documentType
            )

            is ScanDocumentUiState.FinishScanFlow -> if (state.reason != FinishReason.CANCEL) trackLoadingSuccess(
                documentType
            )

            is ScanDocumentUiState.Error -> trackError(
                state.message,
                state.code,
                documentType
            )

            else -> Unit
        }
    }

    /**
     * Tags are built without a document type here, so subCategory2 reads Doc for every type, SIM
     * card included.
     */
    fun trackErrorAction(
        buttonName: String,
        documentType:DocumentType
    ) {
        tealiumTracker.trackEvent(
            page = "eSIM:Doc:%1\$s:Error".format(
                getDocumentLabel(
                    documentType
                )
            ),
            action = TrackerConstants.Action.join(buttonName),
            state = "eSIM:Doc:%1\$s:Error".format(
                getDocumentLabel(
                    documentType
                )
            ),
            additionalContextData = buildTags()
        )
    }



    fun trackFinish(
        documentType: DocumentType?,
        finishReason: FinishReason,
        buttonName: String
    ) {
        // Any completion reason logs a completion event and CANCEL logs a cancel event, each only
        // when documentType is non-null; other reasons send nothing.
        when (finishReason) {
            FinishReason.COMPLETE, FinishReason.ID_SCAN_COMPLETE, FinishReason.FISCAL_SCAN_COMPLETE, FinishReason.SIM_CARD_SCAN_COMPLETE -> documentType?.let {
                trackCompletion(
                    buttonName,
                    it
                )
            }

            FinishReason.CANCEL -> documentType?.let {
                trackCancel(
                    buttonName,
                    it
                )
            }

            else -> Unit
        }
    }

    // private tagging calls
    private fun getDocumentLabel(
        documentType: DocumentType
    ): String {
        // This label fills %1$s in every page and state name; the when covers every DocumentType
        // with no else, so a new type will not compile until it gets a label here.
        return when (documentType) {
            DocumentType.ELECTRONIC_ID -> "carta identità elettronica"
            DocumentType.PAPER_ID -> "carta identità cartacea"
            DocumentType.DRIVING_LICENSE -> "patente"
            DocumentType.PASSPORT -> "Passaporto"
            DocumentType.FISCAL_CODE -> "codice Fiscale"
            DocumentType.SIM_CARD -> "Vecchia SIM"

        }
    }

    private fun trackLoading(documentType: DocumentType, ) {
        tealiumTracker.trackPageWithData(
            page = "eSIM:Doc:%1\$s:Loading".format(
                getDocumentLabel(documentType)
            ),
            state = "eSIM:Doc:%1\$s:Loading".format(
                getDocumentLabel(documentType)
            ),
            additionalContextData = buildTags(documentType)
        )
    }

    /**
     * A cancel is recorded against the Loading page name, and page, action and state each pass
     * through the TrackerConstants join helpers, unlike the plain page views.
     */
    private fun trackCancel(cta: String, documentType: DocumentType) {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join(
                "eSIM:Doc:%1\$s:Loading".format(
                    getDocumentLabel(documentType)
                )
            ),
            action = TrackerConstants.Action.join(cta),
            state = TrackerConstants.State.join(
                "eSIM:Doc:%1\$s:Loading".format(
                    getDocumentLabel(documentType)
                )
            ),
            additionalContextData = buildTags(documentType)
        )
    }

    /**
     * A completion is recorded against the Loading Success page name, using the same join helpers
     * as trackCancel.
     */
    private fun trackCompletion(cta: String, documentType: DocumentType ) {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join(
                "eSIM:Doc:%1\$s:Loading Success".format(
                    getDocumentLabel(documentType)
                )
            ),
            action = TrackerConstants.Action.join(cta),
            state = TrackerConstants.State.join(
                "eSIM:Doc:%1\$s:Loading Success".format(
                    getDocumentLabel(documentType)
                )
            ),
            additionalContextData = buildTags(documentType)
        )
    }

    private fun trackCamera(documentType: DocumentType ) {
        tealiumTracker.trackPageWithData(
            page = "eSIM:Doc:%1\$s:Camera".format(
                getDocumentLabel(documentType)
            ),
            state = "eSIM:Doc:%1\$s:Camera".format(
                getDocumentLabel(documentType)
            ),
            additionalContextData = buildTags(documentType)
        )
    }

    /**
     * Null title or body becomes an empty string. The + operator returns a new map, so the four
     * error entries are added on top of tags built without a document type.
     */
    private fun trackError(
        errorTitle: String?,
        errorBody: String?,
        documentType: DocumentType
    ) {
        tealiumTracker.trackPageWithData(
            page = "eSIM:Doc:%1\$s:Error".format(
                getDocumentLabel(documentType)
            ),
            state = "eSIM:Doc:%1\$s:Error".format(
                getDocumentLabel(documentType)
            ),
            additionalContextData = buildTags() + hashMapOf(
                "page.attributes.pageError" to (errorTitle ?: ""),
                "page.attributes.pageErrorCode" to (errorBody ?: ""),
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )
        )
    }

    private fun trackLoadingSuccess(documentType: DocumentType) {
        tealiumTracker.trackPageWithData(
            page = "eSIM:Doc:%1\$s:Loading Success".format(
                getDocumentLabel(
                    documentType
                )
            ),
            state = "eSIM:Doc:%1\$s:Loading Success".format(
                getDocumentLabel(
                    documentType
                )
            ),
            additionalContextData = buildTags(documentType)
        )
    }
}

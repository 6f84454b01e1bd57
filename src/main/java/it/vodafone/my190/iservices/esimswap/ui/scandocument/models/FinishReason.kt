/*
 * Lists the outcomes a flow finishes with: cancellation, completion, or one scan completing.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.models

enum class FinishReason {
    CANCEL,  COMPLETE,
    ID_SCAN_COMPLETE, FISCAL_SCAN_COMPLETE,
    SIM_CARD_SCAN_COMPLETE,
}

/*
 * Kinds of identity document; the view model passes a value's name to the scan deep link.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.models

enum class DocumentType {
    ELECTRONIC_ID,
    PAPER_ID,
    PASSPORT,
    DRIVING_LICENSE,
    FISCAL_CODE,
    SIM_CARD
}

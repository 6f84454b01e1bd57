/*
 * Lists the two orders a detail card paragraph's layoutOrder can take.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels

enum class DetailCardParagraphOrder {
    DESCRIPTION_BEFORE_CARD,
    DESCRIPTION_AFTER_CARD
}

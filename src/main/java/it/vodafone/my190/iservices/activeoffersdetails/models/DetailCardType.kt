/*
 * Enumerates the kinds of detail card, including a NONE value.
 */
package it.vodafone.my190.iservices.activeoffersdetails.models

enum class DetailCardType {
    OFFER_DETAIL,
    PAYMENT_METHOD,
    DEACTIVATION,
    SPECIAL_CARD,
    DISCOUNT,
    NONE
}

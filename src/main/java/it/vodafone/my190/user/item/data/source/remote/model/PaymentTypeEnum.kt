/*
 * Payment method kinds; JSON values must match these uppercase names exactly.
 */
package it.vodafone.my190.user.item.data.source.remote.model

enum class PaymentTypeEnum {
    BANK,
    CREDIT_CARD,
    BALANCE,
    PAYPAL
}

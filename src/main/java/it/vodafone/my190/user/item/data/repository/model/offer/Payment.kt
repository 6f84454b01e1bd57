/*
 * Describes a payment method as one of four variants that carry the same six nullable fields, so
 * the variant alone tells which kind of method it is.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

/**
 * Being sealed, a when over Payment is exhaustive once Balance, Bank, CreditCard and PayPal are
 * handled; any field may be null, so callers must check each before use.
 */
sealed class Payment {
    data class Balance(
        val methodId: String?,
        val billingArrangementId: String?,
        val name: String?,
        val lastFour: String?,
        val expMonth: String?,
        val expYear: String?
    ) : Payment()

    data class Bank(
        val methodId: String?,
        val billingArrangementId: String?,
        val name: String?,
        val lastFour: String?,
        val expMonth: String?,
        val expYear: String?
    ) : Payment()

    data class CreditCard(
        val methodId: String?,
        val billingArrangementId: String?,
        val name: String?,
        val lastFour: String?,
        val expMonth: String?,
        val expYear: String?
    ) : Payment()

    data class PayPal(
        val methodId: String?,
        val billingArrangementId: String?,
        val name: String?,
        val lastFour: String?,
        val expMonth: String?,
        val expYear: String?
    ) : Payment()
}

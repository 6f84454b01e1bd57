package it.vodafone.my190.paymentmethods.details.data

/**
 * Example: "IT60X0542811101000000123456" gives "IT****3456".
 */
data class PaymentMethodCreditAccount(
    val type: String?,
    val owner: String?,
    val iban: String?
) {
    // Shows only the first two and the last four characters of the IBAN
    val maskedIban: String? =
        iban?.let { "${it.take(2)}****${it.takeLast(4)}" }
}

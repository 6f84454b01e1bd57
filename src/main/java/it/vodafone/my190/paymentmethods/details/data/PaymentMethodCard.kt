package it.vodafone.my190.paymentmethods.details.data

/**
 * Example: an expirationDate of "12--2025" gives "12/2025"; any other length once "--" is removed
 * gives null.
 */
data class PaymentMethodCard(
    val type: String?,
    val brand: String?,
    val nameOnCard: String?,
    val expirationDate: String?,
    val lastFourDigit: String?
) {
    // Drops the "--" separator and, when six digits remain, joins the first two and the last four with "/"
    val formattedExpirationDate: String? = expirationDate
        ?.replace("--", "")
        ?.takeIf { it.length == 6 }
        ?.let { "${it.take(2)}/${it.takeLast(4)}" }
}

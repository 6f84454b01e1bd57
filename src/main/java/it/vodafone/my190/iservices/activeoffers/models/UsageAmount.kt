package it.vodafone.my190.iservices.activeoffers.models

/**
 * Usage progress amounts (remaining amount, total amount, percentage remaining)
 *
 * @property remainingAmount The remaining value as a string (for display)
 * @property totalAmount The total value as a string (for display)
 * @property percentage The percentage (between 0.0 and 100.0)
 */
data class UsageAmount(
    val remainingAmount: String,
    val totalAmount: String,
    val percentage: Float = 100f // float between 0 and 100
)

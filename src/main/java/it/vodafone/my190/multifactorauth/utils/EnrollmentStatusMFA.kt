/*
 * Four named enrollment states; their ordinals follow declaration order.
 */
package it.vodafone.my190.multifactorauth.utils

enum class EnrollmentStatusMFA {
    VALIDATED,
    CREATED,
    PENDING,
    NO_ENROLLED
}

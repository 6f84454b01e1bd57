/*
 * Holds the email, number and login name sent to delete an account.
 */
package it.vodafone.my190.deleteAccount.domain.models

data class DeleteAccountRequest(
    val email: String?,
    val focusNumber: String?,
    val username: String?
)

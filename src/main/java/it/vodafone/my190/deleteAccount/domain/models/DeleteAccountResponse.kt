/*
 * Domain result of an account deletion: a numeric code plus optional texts.
 */
package it.vodafone.my190.deleteAccount.domain.models

data class DeleteAccountResponse(
    val code: Int,
    val description: String?,
    val message: String?
)

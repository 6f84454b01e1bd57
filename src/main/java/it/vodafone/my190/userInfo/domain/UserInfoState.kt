/*
 * One immutable snapshot of the user info screen: profile fields as display strings, deletion
 * result and two bottom-sheet flags.
 */
package it.vodafone.my190.userInfo.domain

data class UserInfoState(
    val isIdLoginEnabled: Boolean,
    val userEmail: String,
    val userNameSurname: String,
    val username: String,
    val fiscalCode: String,
    val customerId: String,
    val contactId: String,
    val vodafoneNumbers: String,
    val deleteResult: Result<Any?>?,
    val showBeginDeactBottomSheet: Boolean,
    val showCompleteDeactBottomSheet: Boolean
)

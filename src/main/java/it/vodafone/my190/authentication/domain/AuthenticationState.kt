/*
 * A closed set of authentication outcomes; stateFor maps true to Success and false to
 * LegacySuccess.
 */
package it.vodafone.my190.authentication.domain

sealed interface AuthenticationState {
    object Loading : AuthenticationState
    object LegacySuccess : AuthenticationState
    object Success : AuthenticationState
    class Error(val code: String, val message: String? = null) : AuthenticationState

    companion object {
        fun stateFor(isNext: Boolean): AuthenticationState {
            return if (isNext) {
                Success
            } else {
                LegacySuccess
            }
        }
    }
}

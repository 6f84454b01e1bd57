/*
 * Defines the closed set of states the main UI can be in, and converts startup-flow and
 * authentication states into them through two companion functions. A startup error blocks the UI,
 * an end-of-life notice carries its EOL through, and each authentication result maps one-to-one
 * onto an Auth state.
 */
package it.vodafone.my190.main

import it.vodafone.my190.authentication.domain.AuthenticationState
import it.vodafone.my190.eol.EOL
import it.vodafone.my190.startup.StartupFlowState

sealed interface MainUIState {

    // ---------------------------------------
    // Startup/Init
    // ---------------------------------------

    data object BlockingError : MainUIState

    // ---------------------------------------
    // EOL
    // ---------------------------------------

    class EOLMustShow(val eol: EOL) : MainUIState

    // ---------------------------------------
    // Terms & Conditions
    // ---------------------------------------

    data object WelcomeTermsMustShow : MainUIState

    // ---------------------------------------
    // Login/Logout
    // ---------------------------------------

    data object Idle : MainUIState

    data object AuthDone : MainUIState

    data object IdLoginJunctionPage  : MainUIState

    data object EnrichmentPlus  : MainUIState

    data object LoginWithMFA : MainUIState

    data object AuthLoading : MainUIState

    data object LegacyAuthDone : MainUIState

    /**
     * A plain class, not a data class, so two AuthError values with equal code and message are not
     * equal; each mapping creates a new instance.
     */
    class AuthError(val code: String, val message: String?) : MainUIState

    data class LegacyUser(val message : String?) : MainUIState

    companion object {
        /**
         * Has no else branch, so it compiles only while these four cases cover every
         * AuthenticationState; an Error keeps its code and message.
         */
        fun fromAuthenticationState(state: AuthenticationState): MainUIState {
            return when (state) {
                is AuthenticationState.Success -> AuthDone
                is AuthenticationState.Loading -> AuthLoading
                is AuthenticationState.LegacySuccess -> LegacyAuthDone
                is AuthenticationState.Error -> AuthError(state.code, state.message)
            }
        }

        fun fromStartupFlowState(state: StartupFlowState): MainUIState {
            // Done and every state not listed here both yield Idle; only Error becomes
            // BlockingError.
            return when (state) {
                is StartupFlowState.Error -> BlockingError
                is StartupFlowState.EOLMustShow -> EOLMustShow(state.eol)
                is StartupFlowState.WelcomeTermsMustShow -> WelcomeTermsMustShow
                is StartupFlowState.Done -> Idle
                else -> Idle
            }
        }
    }
}

/*
 * Models the authentication screen's states as a closed set: four singleton states plus Error,
 * which carries a code and an optional message. fromState maps each domain AuthenticationState
 * case one to one, copying code and message for errors; Idle has no domain counterpart, so the
 * mapping never returns it.
 */
package it.vodafone.my190.authentication.view

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.my190.authentication.domain.AuthenticationState

sealed interface AuthUIState {

  @StabilityInferred(parameters = 0)
  object Idle : AuthUIState

  @StabilityInferred(parameters = 0)
  object Success : AuthUIState

  @StabilityInferred(parameters = 0)
  object LegacySuccess : AuthUIState

  @StabilityInferred(parameters = 0)
  object Loading : AuthUIState

  /**
   * Error is a plain class, so two instances with the same code and message compare unequal.
   */
  @StabilityInferred(parameters = 0)
  class Error(val code: String, val message: String?) : AuthUIState

  companion object {
    fun fromState(state: AuthenticationState): AuthUIState =
      when (state) {
        is AuthenticationState.Success -> Success
        is AuthenticationState.Loading -> Loading
        is AuthenticationState.LegacySuccess -> LegacySuccess
        is AuthenticationState.Error -> Error(
          code = state.code,
          message = state.message,
        )
      }
  }
}

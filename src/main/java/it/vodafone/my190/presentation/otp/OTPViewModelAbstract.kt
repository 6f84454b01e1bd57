/*
 * Runs a one-time-password login: authenticate hands the entered code to a login use case built
 * once per view model. Each authentication state that login emits is mapped to a UI state and
 * exposed through the read-only state flow, which starts as Idle.
 */
package it.vodafone.my190.presentation.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper
import it.vodafone.my190.authentication.domain.AuthenticationUseCase
import it.vodafone.my190.authentication.view.AuthUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class OTPViewModelAbstract(
    authenticationUseCase: AuthenticationUseCase.Factory,
    appAuthenticationResultHelper: AppAuthenticationResultHelper,
) : ViewModel() {

    private val useCase = authenticationUseCase.create(
        resultHelper = appAuthenticationResultHelper,
    )

    private val mutableState =
        MutableStateFlow<AuthUIState>(AuthUIState.Idle)
    val state: StateFlow<AuthUIState> = mutableState

    fun authenticate(password: String?) {
        viewModelScope.launch {
            // A null password still launches the coroutine but does nothing, so the state stays
            // where it was, Idle on first use.
            password?.let { otp ->
                useCase.login(
                    password = otp
                ).collect { authState ->
                    mutableState.update {
                        AuthUIState.fromState(authState)
                    }
                }
            }
        }
    }
}

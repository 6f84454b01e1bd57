/*
 * Login screen state: username, password and autologin are writable Compose states, while the
 * enabled, loading and error flags and the message are read-only.
 */
package it.vodafone.my190.multifactorauth.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

@Stable
interface MFALoginUiState {
    val username: MutableState<String>
    val password: MutableState<String>
    val isLoginEnabled: Boolean
    val errorMessage: String
    val isShowLoading: Boolean
    val autologinChecked: MutableState<Boolean>
    val isShowError: Boolean
}

/*
 * Compose-backed login state: each property lives in its own mutableStateOf, so composables that
 * read it recompose when it changes. The three form fields are exposed directly as MutableState
 * for the screen to write. Loading, enabled, error flag and message are private states, read
 * through getters and changed only through the setters. The defaults give empty fields, autologin
 * checked and every flag off.
 */
package it.vodafone.my190.multifactorauth.ui.login

import androidx.compose.runtime.mutableStateOf

class MutableMFALoginUiState(
    username: String = "",
    password: String = "",
    showLoading: Boolean = false,
    loginEnabled: Boolean = false,
    autologinChecked: Boolean = true,
    showError: Boolean = false,
    errorMessage: String = ""
) : MFALoginUiState {

    override val username = mutableStateOf(username)
    override val password = mutableStateOf(password)
    override val autologinChecked = mutableStateOf(autologinChecked)

    /**
     * These are private so that code holding only the interface can read them but not change them.
     */
    private val loginEnabledState = mutableStateOf(loginEnabled)
    private val showErrorState = mutableStateOf(showError)
    private val errorMessageState = mutableStateOf(errorMessage)
    private val showLoadingState = mutableStateOf(showLoading)

    override val isLoginEnabled: Boolean
        get() = loginEnabledState.value

    override val isShowError: Boolean
        get() = showErrorState.value

    override val errorMessage: String
        get() = errorMessageState.value

    override val isShowLoading: Boolean
        get() = showLoadingState.value

    fun setLoginEnabled(value: Boolean) {
        loginEnabledState.value = value
    }

    fun setShowError(value: Boolean) {
        showErrorState.value = value
    }

    fun setErrorMessage(value: String) {
        errorMessageState.value = value
    }

    fun setShowLoading(value: Boolean) {
        showLoadingState.value = value
    }
}

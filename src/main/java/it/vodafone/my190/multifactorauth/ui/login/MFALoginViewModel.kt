/*
 * Drives the login screen. It fills the form from stored credentials at creation, runs the
 * authentication flow on login, moves the loading and error state through its progress, and
 * reports the outcome through caller callbacks. A login that needs MFA stores the credentials and
 * refreshes the MFA user before reporting. Recover, register and unlock each resolve an action URI
 * by tag, open it as a deep link and send a tracking event for the Login page.
 */
package it.vodafone.my190.multifactorauth.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorrania.mva10.framework.topup.views.resolveString

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.my190.R
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper
import it.vodafone.my190.authentication.domain.AuthenticationState
import it.vodafone.my190.authentication.domain.AuthenticationUseCase
import it.vodafone.my190.datamodels.StartFlowDataModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class MFALoginViewModel @Inject constructor(
    private val storageManager: StorageManager,
    private val tealiumTracker: TealiumTracker,
    awsAuthenticationUseCase: AuthenticationUseCase.Factory,
    appAuthenticationResultHelper: AppAuthenticationResultHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val mfaUserUseCase: MFAUserUseCase
) : ViewModel() {
    /**
     * The same object is exposed as uiState through the read-only interface, so only this class
     * calls the setters; the screen can still write username, password and autologin through their
     * MutableState.
     */
    private val mutableUiState = MutableMFALoginUiState()
    val uiState: MFALoginUiState = mutableUiState
    /**
     * Built once from the injected factory and helper, and every login call reuses this instance.
     */
    private val authenticationUseCase = awsAuthenticationUseCase.create(appAuthenticationResultHelper)

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this must
        // stay below mutableUiState; the first read of uiState then already holds credentials and
        // a computed enabled flag.
        loadSavedCredentials()
    }

    //================================ login ====================================================
    private fun doAWSLogin(
        onLoginSuccess: () -> Unit,
        onLoginError: (code: String, errorMessage: String, action: MFAAction, isMfaUnlock: Boolean) -> Unit
    ) {
        // Login receives trimmed values, e.g. " mario " becomes "mario", but the raw field values
        // are what gets saved on the MFA path.
        val username = uiState.username.value.trim()
        val password = uiState.password.value.trim()

        // If either trimmed field is empty, nothing happens: no loading state and no callback.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            // The collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared, and each call starts its own collection.
            viewModelScope.launch {
                authenticationUseCase.login(
                    username = username,
                    password = password,
                    autologin = uiState.autologinChecked.value
                ).collect { state ->
                    when (state) {
                        is AuthenticationState.Success, AuthenticationState.LegacySuccess -> {
                            // Success and LegacySuccess take the same path: loading is hidden
                            // before the success callback.
                            mutableUiState.setShowLoading(false)
                            onLoginSuccess()
                        }

                        is AuthenticationState.Loading -> {
                            // Any state not matched here falls into the empty else branch and
                            // changes nothing.
                            mutableUiState.setShowLoading(true)
                        }

                        is AuthenticationState.Error -> {
                            // This branch leaves loading shown and calls onLoginError only through
                            // refreshMfaUser's onUpdated, with START and isMfaUnlock true.
                            if (state.code == "login-mfa-required") {
                                // This stores the untrimmed values from the state, not the trimmed
                                // ones sent to login.
                                storageManager.saveCredentials(
                                    mutableUiState.username.value, mutableUiState.password.value
                                )
                                // The lambda captures this error's code and message, so the
                                // deferred callback reports them after the refresh finishes.
                                mfaUserUseCase.refreshMfaUser(true, onUpdated = {
                                    onLoginError(
                                        state.code,
                                        state.message ?: resolveString(R.string.error_dialog_message_connection_error),
                                        MFAAction.START,
                                        true
                                    )
                                })
                            } else {
                                // For any other code, loading is hidden and the inline error
                                // shown, then ON_LOGIN_ISSUE is reported with isMfaUnlock false; a
                                // null message falls back to the connection-error string here and
                                // in the callback.
                                mutableUiState.setShowLoading(false)
                                mutableUiState.setShowError(true)
                                mutableUiState.setErrorMessage(
                                    state.message ?: resolveString(R.string.error_dialog_message_connection_error)
                                )
                                onLoginError(
                                    state.code,
                                    state.message ?: resolveString(R.string.error_dialog_message_connection_error),
                                    MFAAction.ON_LOGIN_ISSUE,
                                    false
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun login(
        buttonLabel: String,
        onLoginSuccess: () -> Unit,
        onLoginError: (code: String, errorMessage: String, action: MFAAction, isMfaUnlock: Boolean) -> Unit
    ) {
        // Clears the previous error before each attempt, even when empty fields make doAWSLogin
        // return at once.
        mutableUiState.setShowError(false)
        // Tracking runs before validation, so every tap is tracked, including ones with empty
        // fields.
        tealiumTracker.trackButton(buttonLabel)
        doAWSLogin(onLoginSuccess, onLoginError)
    }

    fun recoverAccount() {
        val tag = "action_recover_account"
        // The tag is looked up on the shared StartFlowDataModel instance; register and
        // unlockAccount follow the same pattern with their own tags.
        val recoverAccountUri = StartFlowDataModel.getInstance().resolveActionUri(tag)
        deepLinkExecutor.execute(recoverAccountUri)
        tealiumTracker.trackActionWithPage("Username Password reset request", "Login", null)
    }

    //================================ saved credentials ====================================================
    fun loadSavedCredentials() {
        if (storageManager.isAutoLogin) {
            val savedUsername = storageManager.storedUsername
            val savedPassword = storageManager.storedPassword
            // The !! throws NullPointerException if autologin is set but either stored value is
            // null.
            mutableUiState.username.value = savedUsername!!
            mutableUiState.password.value = savedPassword!!
        } else {
            // Without autologin, both fields are cleared.
            mutableUiState.username.value = ""
            mutableUiState.password.value = ""
        }
        // The checkbox is set to checked in both branches, whatever the stored flag says.
        mutableUiState.autologinChecked.value = true
        // The fields were just replaced, so the flag is recomputed; stored "user" and "pw" enable
        // login, while empty strings disable it.
        updateLoginEnabled()
    }

    fun register() {
        val tag = "action_register"
        val registerUri = StartFlowDataModel.getInstance().resolveActionUri(tag)
        deepLinkExecutor.execute(registerUri)
        tealiumTracker.trackActionWithPage("Registration", "Login", null)
    }

    fun unlockAccount() {
        val tag = "action_unlock_account"
        val unlockAccountUri = StartFlowDataModel.getInstance().resolveActionUri(tag)
        deepLinkExecutor.execute(unlockAccountUri)
        tealiumTracker.trackActionWithPage("Blocked username", "Login", null)
    }

    //================================ Update UI State ====================================================
    fun updateLoginEnabled() {
        // Uses the same trimmed non-empty check as doAWSLogin, so the button is enabled exactly
        // when a tap would start a login; e.g. a password of "  " gives false.
        val username = uiState.username.value.trim()
        val password = uiState.password.value.trim()
        val isEnabled = username.isNotEmpty() && password.isNotEmpty()
        mutableUiState.setLoginEnabled(isEnabled)
    }

    companion object {
        private val TAG = MFALoginViewModel::class.simpleName
    }

}

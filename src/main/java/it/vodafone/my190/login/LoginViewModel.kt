/*
 * Backs a login screen. The form state lives in one StateFlow, seeded from stored credentials when
 * auto-login is on, and is rewritten on credential edits, the remember toggle and errors. A login
 * click reads username, password and remember from that state and collects the authentication use
 * case's states into a second flow, mapped through AuthUIState.fromState. Recovery, registration
 * and onboarding each resolve an action URI from the start-flow singleton, run it through the deep
 * link executor and track a page.
 */
package it.vodafone.my190.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrania.mva10.framework.topup.views.resolveString
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper
import it.vodafone.my190.authentication.domain.AuthenticationUseCase
import it.vodafone.my190.authentication.view.AuthUIState
import it.vodafone.my190.datamodels.StartFlowDataModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.DeepLinkingModel
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val liveEventManager: LiveEventManager,
    private val storageManager: StorageManager,
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor,
    authenticationUseCase: AuthenticationUseCase.Factory,
    appAuthenticationResultHelper: AppAuthenticationResultHelper
) : ViewModel() {

    /**
     * initialState() runs during construction, so the first emitted value already reflects
     * storage; the constructor-property storageManager is available by then.
     */
    private val mutableUiState = MutableStateFlow<LoginUiState>(initialState())
    val uiStateFlow: StateFlow<LoginUiState> = mutableUiState.asStateFlow()

    /**
     * Within this class it is only read, as the isPopup log extra.
     */
    val popupLiveData = MutableLiveData(false)

    /**
     * Built once per ViewModel from the factory, so every login call goes through the same use
     * case instance.
     */
    private val authenticationUseCase = authenticationUseCase.create(appAuthenticationResultHelper)

    private val mutableAuthUiState = MutableStateFlow<AuthUIState>(AuthUIState.Idle)
    val authUiStateFlow: StateFlow<AuthUIState> = mutableAuthUiState.asStateFlow()


    private fun hasCredentials(username: String?, password: String?): Boolean =
        !username.isNullOrBlank() && !password.isNullOrBlank()

    private fun initialState(): LoginUiState {
        val remember = storageManager.isAutoLogin()
        val username = if (remember) storageManager.getStoredUsername() else ""
        val password = if (remember) storageManager.getStoredPassword() else ""
        // With auto-login off, both values are "", so loginEnabled starts false; with stored "a"
        // and "b", it starts true.
        return LoginUiState.Idle(username!!, password!!, hasCredentials(username, password))
    }

    /**
     * Starts the authentication with the current credentials and publishes
     * every authentication state as an [AuthUIState].
     */
    private fun doAWSLogin() {
        val username = mutableUiState.value.username
        val password = mutableUiState.value.password
        val remember = mutableUiState.value.remember
        // If either field is empty, nothing is launched and the auth flow keeps its previous
        // value.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            // The collection is bound to viewModelScope and is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch {
                authenticationUseCase.login(
                    username = username,
                    password = password,
                    autologin = remember
                ).collect { state ->
                    mutableAuthUiState.update { AuthUIState.fromState(state) }
                }
            }
        }
    }


    fun setRemember(remember: Boolean) {
        mutableUiState.update { it.copyAsIdle(remember = remember) }
    }

    /**
     * Opens the password recovery deep link
     */
    fun openPasswordRecovery() {
        // The action key is resolved to a URI by the start-flow singleton, then executed, then the
        // page is tracked.
        val recoveryUri = StartFlowDataModel.getInstance().resolveActionUri("action_recover_account")
        deepLinkExecutor.execute(recoveryUri)
        tealiumTracker.trackPage("Login", "Username Password reset request")
    }

    /**
     * Opens the registration deep link
     */
    fun openRegistration() {
        val registrationUri = StartFlowDataModel.getInstance().resolveActionUri("action_register")
        deepLinkExecutor.execute(registrationUri)
        tealiumTracker.trackPage("Login", "Registration")
    }

    /**
     * Saves the users credentials
     */
    fun saveCredentials() {
        // The current state values are stored whether or not remember is set.
        val username = mutableUiState.value.username
        val password = mutableUiState.value.password
        storageManager.saveCredentials(username, password)
    }

    /**
     * Puts the ui state into error with the given message, or a generic connection error
     */
    fun showError(errorMessage: String?) {
        // A null message falls back to the connection-error string. Login stays disabled until
        // updateCredentials or refreshLoginEnabled recomputes the flag.
        mutableUiState.update {
            it.copyWithError(
                loginEnabled = false,
                errorMessage = errorMessage ?: resolveString(R.string.error_dialog_message_connection_error)
            )
        }
    }

    /**
     * A null argument counts as the current value when computing loginEnabled: with state username
     * "a", updateCredentials(password = "x") gives hasCredentials("a", "x"), which is true.
     */
    fun updateCredentials(username: String? = null, password: String? = null) {
        mutableUiState.update {
            it.copyAsIdle(
                username = username,
                password = password,
                loginEnabled = hasCredentials(username ?: it.username, password ?: it.password)
            )
        }
    }

    /**
     * Only an Error state is touched. trim().isNotEmpty() rejects whitespace-only input, the same
     * as hasCredentials' isNullOrBlank.
     */
    fun refreshLoginEnabled() {
        val current = mutableUiState.value
        if (current is LoginUiState.Error) {
            mutableUiState.update {
                it.copyAsIdle(
                    loginEnabled = it.username.trim().isNotEmpty() && it.password.trim().isNotEmpty()
                )
            }
        }
    }

    fun clearDeepLink() {
        // Clears the pending link on the shared deep-linking singleton, not on state held by this
        // ViewModel.
        DeepLinkingModel.getInstance().setPendingLink(null)
    }

    /**
     * Triggered from UI when the user taps the Login button.
     */
    fun onLoginClick() {
        // The state is rebuilt through copyAsIdle before doAWSLogin reads username, password and
        // remember from it.
        mutableUiState.update { it.copyAsIdle() }

        tealiumTracker.trackButton("Accedi")
        // Save reload status
        liveEventManager.setReloadStatus(true, null)
        // Login with user and remember credentials option
        doAWSLogin()

        // launch returns at once, so this log runs before any authentication state arrives and
        // records the values as of the click. The password is masked.
        MyVFLog.info(
            className,
            "User has requests a login with Username and Password (login button)",
            extras = mapOf(
                "username" to mutableUiState.value.username,
                "password" to "***",
                "remember" to mutableUiState.value.remember,
                "loginEnabled" to mutableUiState.value.loginEnabled,
                "isPopup" to popupLiveData.value,
                "vf-userflow" to "login-happy-path"
            )
        )
    }

    fun openOnboarding() {
        val onboardingUri = StartFlowDataModel.getInstance().resolveActionUri("onboarding")
        deepLinkExecutor.execute(onboardingUri)
        tealiumTracker.trackPage("Login", "Controlla stato pratica")
    }

    //avoid duplicates
    private var passwordShowTracked = false
    /**
     * Each flag is set once and never reset, so each direction is tracked at most once per
     * ViewModel instance.
     */
    private var passwordHideTracked = false

    /**
     * Show and hide are tracked independently: show, hide, show sends two events, not three.
     */
    fun trackShowPassword(isShowingPassword: Boolean) {

        if (isShowingPassword) {
            if (!passwordShowTracked) {
                tealiumTracker
                    .trackEvent("Login", "Button:ShowPassword:show", "Login", hashMapOf())
                passwordShowTracked = true
            }
        } else {
            if (!passwordHideTracked) {
                tealiumTracker
                    .trackEvent("Login", "Button:ShowPassword:hide", "Login", hashMapOf())
                passwordHideTracked = true
            }
        }
    }

    companion object {
        /**
         * Used as the log tag. It is nullable because simpleName is nullable.
         */
        private val className: String? = LoginViewModel::class.simpleName
    }
}

/*
 * Drives the main screen by publishing each step of startup, login and logout as a MainUIState
 * through one StateFlow. Startup emissions are mapped to UI states; an EOL warning resumes startup
 * from EOLSuccess, and Done launches default login, whose states are mapped the same way. Logout
 * resets queued events, may track the action, logs out through the identity provider or directly,
 * and restarts startup on each logout emission. Login error codes route to MFA, Enrichment+ or
 * legacy-user screens, with the first two gated by feature flags.
 */
package it.vodafone.my190.main

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import it.vodafone.common.MyVFLog
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper
import it.vodafone.my190.authentication.domain.AuthenticationState
import it.vodafone.my190.authentication.domain.AuthenticationUseCase
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.hasOverlayType
import it.vodafone.my190.deeplinking.domain.DeepLinkTrackUseCase
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eol.EOL
import it.vodafone.my190.eventmanager.EventEnum
import it.vodafone.my190.eventmanager.EventPriorityManager
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.eventmanager.SingleLiveEvent
import it.vodafone.my190.features.isEnrichmentPlusEnabled
import it.vodafone.my190.features.isIdentityProviderEnabled
import it.vodafone.my190.features.isMfaEnabled
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.startup.StartupFlowState
import it.vodafone.my190.startup.StartupUseCase
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AbstractMainViewModel(
    application: Application,
    protected val priorityManager: EventPriorityManager,
    private val userUseCase: UserUseCase,
    val storageManager: StorageManager,
    private val startupUseCase: StartupUseCase,
    authenticationUseCaseFactory: AuthenticationUseCase.Factory,
    appAuthenticationResultHelper: AppAuthenticationResultHelper,
    protected val tealiumTracker: TealiumTracker,
    private val deepLinkTrackUseCase: DeepLinkTrackUseCase,
    private val identityProvider: IdentityProvider,
    private val liveEventManager: LiveEventManager
) : AndroidViewModel(application) {
    /**
     * Built once per view model; the same instance serves default login, logout and
     * identity-provider login.
     */
    private val authenticationUseCase: AuthenticationUseCase = authenticationUseCaseFactory.create(appAuthenticationResultHelper)

    /**
     * Starts Idle. StateFlow drops a value equal to the current one, so setting the same state
     * twice emits once.
     */
    private val mutableMainUiState = MutableStateFlow<MainUIState>(MainUIState.Idle)
    val mainUiState: StateFlow<MainUIState> = mutableMainUiState.asStateFlow()

    protected var singleLiveEvent = SingleLiveEvent<Any>()

    private suspend fun handleStartupFlowState(state: StartupFlowState) {
        when {
            // Only the warning variant of EOLMustShow resumes startup, from EOLSuccess. Any other
            // EOLMustShow state ends here, and the UI keeps the state mapped by fromStartupFlowState.
            state is StartupFlowState.EOLMustShow && state.eol is EOL.EOLWarning -> {
                invokeStartupFlow(StartupFlowState.EOLSuccess)
            }

            state is StartupFlowState.Done -> {
                invokeAuthFlow()
            }
        }
    }

    /**
     * Launched as its own Job so handleStartupFlowState returns at once and startup collection
     * continues; each Done emission starts another login collection.
     */
    private fun invokeAuthFlow(): Job = viewModelScope.launch {
        authenticationUseCase.loginWithDefaults().collect {
            update(MainUIState.fromAuthenticationState(it))
        }
    }

    /**
     * The default runs startup from the beginning; callers pass DeviceSuccess or EOLSuccess to
     * resume mid-way. An EOL warning calls this again from inside collect, so the outer collection
     * stays suspended until the resumed flow completes.
     */
    private suspend fun invokeStartupFlow(stateToResume: StartupFlowState = StartupFlowState.NotStarted) {
        MyVFLog.debug(TAG, "invokeStartupFlow() called")
        startupUseCase(stateToResume)
            .onStart {
                // Idle is set before the first startup emission, clearing any screen left from a
                // previous run.
                update(MainUIState.Idle)
            }
            .collect {
                update(MainUIState.fromStartupFlowState(it))
                handleStartupFlowState(it)
            }
    }

    /**
     * Suspends while the logout flow is collected; every emission restarts startup from
     * NotStarted.
     */
    private suspend fun observeAuthCompletion() = authenticationUseCase.logout().collect {
        invokeStartupFlow()
    }

    fun showIdLoginJunctionPage() = update(MainUIState.IdLoginJunctionPage)

    fun onTermsAndConditionsAccepted() {
        storageManager.setTermsAndConditionAccepted()
        viewModelScope.launch {
            // Resumes from DeviceSuccess instead of rerunning the earlier startup steps.
            invokeStartupFlow(StartupFlowState.DeviceSuccess)
        }
    }

    fun resetMainUiState() {
        viewModelScope.launch {
            update(MainUIState.Idle)
        }
    }

    protected fun handleIntent(intent: Intent) {
        if (intent.data?.isHierarchical == true) {
            priorityManager.registerEvent(
                eventEnum = EventEnum.EXTERNAL_ANCHOR,
                hasToRun = true,
                extraData = intent,
                goNextByDemand = hasOverlayType(intent)
            )
        }
    }

    fun isUserLoggedIn(): Boolean = userUseCase.user.isLoggedIn()

    private fun showBlockingErrorForLegacyUser(code: String, message: String?) {
        viewModelScope.launch {
            // The message may be null and is passed through unchanged.
            update(MainUIState.LegacyUser(message))
        }
    }

    private fun showEnrichmentPlus() {
        // With the flag off nothing happens and the current state stays.
        if (isEnrichmentPlusEnabled()) {
            viewModelScope.launch {
                update(MainUIState.EnrichmentPlus)
            }
        }
    }

    private fun showMfaFlow() {
        if (isMfaEnabled()) {
            viewModelScope.launch {
                update(MainUIState.LoginWithMFA)
            }
        }
    }

    protected fun trackAnchor(deepLink: DeepLink) {
        viewModelScope.launch {
            // An empty collect() only drains the flow so the tracking runs; its results are
            // discarded.
            deepLinkTrackUseCase.track(deepLink).collect()
        }
    }

    fun update(state: MainUIState) {
        // The previous value is ignored. MutableStateFlow.update may rerun the lambda under
        // contention, so the log line can appear more than once.
        mutableMainUiState.update {
            MyVFLog.debug(TAG, "_mainUiState.update with state = $state")
            state
        }
    }

    fun handleErrorCode(errorCode: String, message: String?) {
        // Unknown codes are ignored and leave the state unchanged.
        when (errorCode) {
            // MFA
            "login-mfa-required" -> showMfaFlow()

            // Enrichment+
            "network-enrichment-challenge-required" -> showEnrichmentPlus()

            // Legacy user get a blocking error
            "legacy-user" -> showBlockingErrorForLegacyUser(errorCode, message)
        }
    }
    fun doLogout(deepLink: DeepLink?) {
        viewModelScope.launch {
            priorityManager.reset()
            val destination = deepLink?.destination
            // A null deep link or a null destination skips tracking, as does MVA12_DASHBOARD; any
            // other destination logs "Log Out".
            if (destination != null && destination != "MVA12_DASHBOARD") {
                tealiumTracker.trackStateEvent(action = "Log Out", page = "Menu")
            }
            // With the identity provider on, logout observation starts in a new coroutine from its
            // callback; otherwise it runs in this coroutine.
            if (isIdentityProviderEnabled()) {
                identityProvider.logout {
                    viewModelScope.launch {
                        observeAuthCompletion()
                    }
                }
            } else {
                observeAuthCompletion()
            }
        }
    }

    /**
     * The lock covers only the launch call, so two calls still start two concurrent startup
     * collections.
     */
    @Synchronized
    fun startLaunchFlow() {
        viewModelScope.launch {
            invokeStartupFlow()
        }
    }

    companion object {
        private val TAG = AbstractMainViewModel::class.simpleName
    }

    private fun callLoginByIdProviderService(
        idProvider: String,
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch {
            // Uses the given provider instead of the defaults that invokeAuthFlow uses, and never
            // writes mainUiState.
            authenticationUseCase.loginWithDefaults(idProvider = idProvider).collect { state ->
                liveEventManager.setReloadStatus(false, null)
                when (state) {
                    is AuthenticationState.Success -> {
                        onSuccess.invoke()
                        // return@collect ends only this emission's lambda; collection continues,
                        // so a later Success or Error fires a callback again.
                        return@collect
                    }

                    is AuthenticationState.Error -> {
                        onError.invoke()
                        return@collect
                    }

                    else -> {
                        MyVFLog.debug(TAG, "callLoginByIdProviderService > state = $state")
                    }
                }
            }
        }
    }

    /**
     * Locks the app in a BlockingError screen.
     */
    private fun onIdAuthError(){
        viewModelScope.launch {
            // Live events are enabled before the BlockingError state is published.
            liveEventManager.setEnabled(true)
            update(MainUIState.BlockingError)
        }
    }
}

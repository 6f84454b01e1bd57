/*
 * Drives an identity-provider login junction page, exposing its progress as a read-only StateFlow
 * of page states. doIdAuth starts authentication: a first access asks the user to enable
 * biometrics, and a second access goes straight to the login service. Enabling biometrics through
 * the button runs the biometrics use case, and its success also reaches the login service, which
 * shows Loading and maps each login result to a blocking error, success, an association URL or an
 * anchor deep link followed by the unknown error page. Error pages set their state and analytics
 * only inside a callback handed to identityProvider.enableBiometrics. The taggingHelper records
 * page and button analytics alongside these state changes.
 */
package it.vodafone.my190.login.identityprovider.viewmodels

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrania.foundation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.deeplinking.AnchorURIManager.NativeId.CLOSE_APP
import it.vodafone.my190.deeplinking.AnchorURIManager.NativeId.HOME_SIM
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.domain.models.BiometricsResult
import it.vodafone.my190.login.identityprovider.domain.models.IdLoginAuthenticationResult
import it.vodafone.my190.login.identityprovider.domain.models.LoginByIdentityProviderResult
import it.vodafone.my190.login.identityprovider.domain.usecases.EnableBiometricsUseCase
import it.vodafone.my190.login.identityprovider.domain.usecases.IdLoginAuthenticationUseCase
import it.vodafone.my190.login.identityprovider.domain.usecases.LoginByIdentityProviderUseCase
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdJunctionPageDataProvider
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdLoginJunctionPageTaggingHelper
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorType
import it.vodafone.my190.login.identityprovider.views.models.IdLoginErrorType
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.Authenticate
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.BlockingError
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.EnableBiometrics
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.Error
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.Loading
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.ProtectedSectionSuccess
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.SdkBack
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState.ShowDeviceSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The Factory supplies isFromProtectedSection at creation time; every other constructor dependency
 * is injected.
 */
@HiltViewModel(assistedFactory = IdLoginJunctionPageViewModel.Factory::class)
class IdLoginJunctionPageViewModel @AssistedInject constructor(
    @Assisted private val isFromProtectedSection: Boolean,
    private val identityProvider: IdentityProvider,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val loginByIdentityProviderUseCase: LoginByIdentityProviderUseCase,
    private val mainDispatcher: CoroutineDispatcher,
    private val idLoginAuthenticationUseCase: IdLoginAuthenticationUseCase,
    private val enableBiometricsUseCase: EnableBiometricsUseCase,
    private val dataProvider: IdJunctionPageDataProvider,
    private val taggingHelper: IdLoginJunctionPageTaggingHelper
) : ViewModel() {

    companion object {
        private val TAG = IdLoginJunctionPageViewModel::class.java.simpleName
    }

    @AssistedFactory
    interface Factory {
        fun create(isFromProtectedSection: Boolean): IdLoginJunctionPageViewModel
    }

    /**
     * The first state is Authenticate with the same raw animation resource that setLoadingState
     * uses, so both states show the same animation; only this class can write the flow.
     */
    private val uiState =
        MutableStateFlow<IdLoginJunctionPageUiState>(Authenticate(R.raw.mva10_loading_red))
    val stateFlow = uiState.asStateFlow()

    /**
     * Perform login by identity provider card service
     */
    private fun callLoginByIdProviderService() {
        setLoadingState()
        viewModelScope.launch {
            // If the client id is null or empty, no login runs and the unknown error page is
            // shown instead of the Loading state.
            identityProvider.clientId?.takeIf { it.isNotEmpty() }
                ?.let { idCardId ->
                    loginByIdentityProviderUseCase(idCardId)
                        .collect { loginResult ->
                            withContext(mainDispatcher) {
                                // Each emitted result is handled on mainDispatcher, so state
                                // updates and deep links for every emission run there, in emission
                                // order.
                                when (loginResult) {
                                    LoginByIdentityProviderResult.BlockingError ->
                                        uiState.update { BlockingError }

                                    // onSuccess either sets a state or fires a deep link,
                                    // depending on isFromProtectedSection.
                                    LoginByIdentityProviderResult.Success ->
                                        onSuccess()

                                    is LoginByIdentityProviderResult.Association ->
                                        openUrl(loginResult.url)

                                    is LoginByIdentityProviderResult.ErrorWithAnchor ->
                                        handleErrorWithAnchor(loginResult.uri)
                                }
                            }
                        }
                } ?: showUnknownErrorPage()
        }
    }

    /**
     * Logic used to call biometrics service to enable biometrics before any login
     */
    private fun enableBiometrics() {
        viewModelScope.launch {
            // Each call launches a new coroutine collecting a fresh flow, so repeated clicks can
            // collect in parallel.
            enableBiometricsUseCase.enableBiometrics()
                .collect { biometricsResult ->
                    when (biometricsResult) {
                        // Only a biometrics Success moves on to login; it first switches the page
                        // to Loading.
                        BiometricsResult.Success ->
                            callLoginByIdProviderService()

                        // A cancel leaves the current state unchanged, so the page stays on
                        // whatever it was showing, for example the enable-biometrics prompt.
                        BiometricsResult.Cancel -> Unit

                        BiometricsResult.Lockout ->
                            showBiometricsError(
                                BiometricsErrorType.LOCKOUT,
                                dataProvider.createLockoutError()
                            )

                        BiometricsResult.PermanentLockout ->
                            showBiometricsError(
                                BiometricsErrorType.PERMANENT_LOCKOUT,
                                dataProvider.createPermanentLockoutError()
                            )

                        BiometricsResult.NotEnrolled ->
                            showBiometricsError(
                                BiometricsErrorType.BIOMETRICS_NOT_ENROLLED,
                                dataProvider.createNotEnrolledError()
                            )

                        BiometricsResult.UnKnownError ->
                            showBiometricsError(
                                BiometricsErrorType.UNKNOWN,
                                dataProvider.createUnknownError()
                            )

                        // A null result is accepted and ignored like a cancel.
                        null -> Unit
                    }
                }
        }
    }

    /**
     * Used to open a single url
     *
     * @param url url to open
     */
    private fun openUrl(url: String) {
        // The URL is passed as a plain String to executeAnchor, unlike handleErrorWithAnchor,
        // which executes a Uri.
        deepLinkExecutor.executeAnchor(url)
    }

    /**
     * Execute deeplink with anchor then show unknown error
     *
     * @param url anchor uri to execute
     */
    private fun handleErrorWithAnchor(url: Uri) {
        // The anchor deep link runs first, and the unknown error page is requested right after, so
        // both happen for one result.
        deepLinkExecutor.execute(url)
        showUnknownErrorPage()
    }

    /**
     * Shows the unknown error page; dismissing it closes the app.
     */
    private fun showUnknownErrorPage() {
        showErrorPage(
            dataProvider.getUnknownErrorData {
                deepLinkExecutor.execute(buildUri(CLOSE_APP))
            },
            taggingHelper.unknownErrorTags()
        )
    }

    /**
     * perform click actions on success
     */
    private fun onSuccess() {
        // Coming from a protected section, the page only reports success through state; otherwise
        // it navigates away with a deep link and leaves the state as it was.
        if (isFromProtectedSection) {
            uiState.update { ProtectedSectionSuccess }
        } else {
            // Deeplink to overlay page
            deepLinkExecutor.execute(
                buildUri(
                    nativeId = HOME_SIM,
                    params = mapOf("overlayType" to "forced")
                )
            )
        }
    }

    /**
     * check if the current state is unknown error
     *
     * @return Boolean
     */
    private fun isUnknownBiometricsError(): Boolean {
        val state = stateFlow.value
        // This is true only when the current state is an Error whose errorType equals
        // BiometricsErrorType.UNKNOWN; any other state, including Loading, gives false.
        if (state is Error && state.errorType == BiometricsErrorType.UNKNOWN) {
            return true
        }
        return false
    }

    /**
     * Update state current state to request user to enable biometrics
     */
    private fun setEnableBiometricsState() {
        // The prompt state is built entirely by the data provider and replaces any current state,
        // including an error.
        uiState.update { dataProvider.createEnableBiometrics() }
    }

    private fun setLoadingState() {
        // Loading is set synchronously before the login coroutine starts, so the state is already
        // Loading when callLoginByIdProviderService returns.
        uiState.update {
            Loading(
                R.raw.mva10_loading_red
            )
        }
    }

    /**
     * Show the request to enable biometrics again
     */
    fun retry() {
        // Retrying only shows the enable prompt again; it does not rerun authentication.
        setEnableBiometricsState()
    }

    /**
     * Perform Id Login authentication
     */
    fun doIdAuth() {
        viewModelScope.launch {
            // Each result picks the next step: FirstAccess leads to the enable prompt,
            // SecondAccess to the login service, LoginBack to SdkBack, and the error results lead
            // to their own pages.
            idLoginAuthenticationUseCase()
                .collect { result: IdLoginAuthenticationResult ->
                    when (result) {
                        IdLoginAuthenticationResult.FirstAccess -> setEnableBiometricsState()
                        IdLoginAuthenticationResult.SecondAccess -> callLoginByIdProviderService()
                        IdLoginAuthenticationResult.LoginBack ->
                            uiState.update { SdkBack }

                        IdLoginAuthenticationResult.BiometricsNotEnrolled ->
                            showBiometricsError(
                                BiometricsErrorType.BIOMETRICS_NOT_ENROLLED,
                                dataProvider.createNotEnrolledError()
                            )

                        // For Cancel and Error, doIdAuth is passed as the callback, so
                        // authentication restarts from inside that callback in a new coroutine.
                        IdLoginAuthenticationResult.Cancel, IdLoginAuthenticationResult.Error ->
                            identityProvider.enableBiometrics { doIdAuth() }

                        // The rooted-device and generic errors both attach a CLOSE_APP deep link
                        // as the page action; they differ only in page data and tags.
                        IdLoginAuthenticationResult.RootedError ->
                            showErrorPage(
                                dataProvider.getRootedDeviceErrorData {
                                    deepLinkExecutor.execute(buildUri(CLOSE_APP))
                                },
                                taggingHelper.rootedDeviceErrorTags()
                            )

                        IdLoginAuthenticationResult.GenericError ->
                            showErrorPage(
                                dataProvider.getGenericErrorData {
                                    deepLinkExecutor.execute(buildUri(CLOSE_APP))
                                },
                                taggingHelper.sdkInitErrorTags()
                            )
                    }
                }
        }
    }

    fun onEnableBiometricsClick(buttonText: String) {
        // enableBiometrics returns as soon as its coroutine is launched, so the button is tracked
        // without waiting for the biometrics outcome.
        enableBiometrics()
        taggingHelper.trackJunctionButton(buttonText)
    }

    fun getTrackingData(): HashMap<String, String> =
        if (uiState.value is Loading) taggingHelper.loaderTags() else taggingHelper.junctionPageTags()

    fun onLinkClick(linkText: String) {
        taggingHelper.trackBiometryErrorButton(linkText)
        // The link tap is tracked before the state moves to ShowDeviceSettings.
        uiState.update { ShowDeviceSettings }
    }

    fun onButtonClick(buttonText: String) {
        when {
            // Only Error and EnableBiometrics states record a button event. An Error whose type is
            // IdLoginErrorType.UNKNOWN stops here, so it neither reprompts nor logs in.
            stateFlow.value is Error -> {
                val errorState = stateFlow.value as Error
                taggingHelper.trackErrorButton(buttonText, errorState.errorType)
                if (errorState.errorType == IdLoginErrorType.UNKNOWN) return
            }

            stateFlow.value is EnableBiometrics ->
                taggingHelper.trackJunctionButton(buttonText)
        }
        when {
            // Example: from EnableBiometrics, the junction button is tracked, this check is false,
            // and the current authentication is cancelled before the login service runs; from an
            // Error typed BiometricsErrorType.UNKNOWN, the enable prompt is shown again instead.
            isUnknownBiometricsError() -> setEnableBiometricsState()
            else -> {
                identityProvider.cancelAuthentication(true)
                callLoginByIdProviderService()
            }
        }
    }

    /**
     * The error type is tracked separately from the state, and the given Error state is shown as
     * is.
     */
    private fun showBiometricsError(
        errorType: BiometricsErrorType,
        errorState: Error
    ) {
        taggingHelper.trackBiometricsError(errorType)
        uiState.update { errorState }
    }

    private fun showErrorPage(
        errorState: Error,
        tags: HashMap<String, String>
    ) {
        // Tracking and the state change both run inside this callback, so the page changes only
        // when identityProvider invokes it.
        identityProvider.enableBiometrics {
            taggingHelper.trackErrorPage(
                errorState = errorState,
                additionalData = tags
            )
            uiState.update { errorState }
        }
    }
}

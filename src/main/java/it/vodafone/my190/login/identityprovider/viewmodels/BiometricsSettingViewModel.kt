/*
 * Backs a biometrics on/off setting screen, exposing one immutable UI state that starts from the
 * data provider's setup state. Toggle changes run the enable or disable use case on the IO
 * dispatcher and handle each emitted result on the main dispatcher: success flips the toggle,
 * cancel is ignored, and failures open a bottom sheet with error content. Enable, disable, error
 * and button taps are all reported through the tagging helper. A successful disable also fires a
 * logout deep link. The navigation and bottom-sheet flags stay set until resetState clears them.
 */
package it.vodafone.my190.login.identityprovider.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.login.identityprovider.domain.models.BiometricsResult
import it.vodafone.my190.login.identityprovider.domain.usecases.DisableBiometricsUseCase
import it.vodafone.my190.login.identityprovider.domain.usecases.EnableBiometricsUseCase
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingTaggingHelper
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingsPageDataProvider
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorType
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorUIState
import it.vodafone.my190.login.identityprovider.views.models.BiometricsSettingUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class BiometricsSettingViewModel @Inject constructor(
    private val dataProvider: BiometricsSettingsPageDataProvider,
    private val enableBiometricsUseCase: EnableBiometricsUseCase,
    private val disableBiometricsUseCase: DisableBiometricsUseCase,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val taggingHelper: BiometricsSettingTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor
) : ViewModel() {

    /**
     * The default-constructed state exists only until init replaces it, so collectors normally see
     * the provider's setup state first.
     */
    private val mutableUiState = MutableStateFlow(BiometricsSettingUiState())
    val uiState: StateFlow<BiometricsSettingUiState> = mutableUiState.asStateFlow()

    init {
        mutableUiState.update {
            dataProvider.createSetupState()
        }
    }

    /**
     * Each call launches its own coroutine, and earlier ones are not cancelled, so rapid toggling
     * can leave several flows emitting into the same state.
     */
    fun onToggleChanged(isChecked: Boolean) {
        if (isChecked) {
            enableBiometrics()
        } else {
            disableBiometrics()
        }
    }

    /**
     * The navigation flag is left on, with the sheet still shown, until resetState runs; a second
     * tap does not emit again because the copied state is equal.
     */
    fun onPrimaryButtonClick(buttonText: String) {
        taggingHelper.trackErrorButton(buttonText)

        mutableUiState.update {
            it.copy(navigateToBiometricsSettings = true)
        }
    }

    /**
     * Only hides the sheet; bottomSheetState keeps the last error content and
     * navigateToBiometricsSettings is untouched.
     */
    fun onSecondaryButtonClick(buttonText: String) {
        taggingHelper.trackErrorButton(buttonText)

        mutableUiState.update {
            it.copy(showBottomSheet = false)
        }
    }

    /**
     * Clears both flags in one update, so the screen should call this after acting on either one
     * to avoid reacting twice.
     */
    fun resetState() {
        mutableUiState.update {
            it.copy(
                showBottomSheet = false,
                navigateToBiometricsSettings = false
            )
        }
    }

    fun getTaggingParams(): HashMap<String, String> =
        taggingHelper.getTrackingData()

    private fun enableBiometrics() {
        // Collection runs on ioDispatcher, but every result is moved to mainDispatcher before
        // tagging and state changes, so those always happen on the main dispatcher.
        viewModelScope.launch(ioDispatcher) {
            enableBiometricsUseCase.enableBiometrics()
                .collect { result ->
                    withContext(mainDispatcher) {
                        when (result) {
                            BiometricsResult.Success -> updateBiometricsEnabled(true)

                            // The state is not changed, so the toggle keeps its previous
                            // isToggleON value even though the user moved it.
                            BiometricsResult.Cancel -> {} // Do nothing

                            BiometricsResult.Lockout -> showError(
                                BiometricsErrorType.LOCKOUT,
                                dataProvider.createLockoutError()
                            )

                            BiometricsResult.PermanentLockout -> showError(
                                BiometricsErrorType.PERMANENT_LOCKOUT,
                                dataProvider.createPermanentLockoutError()
                            )

                            BiometricsResult.NotEnrolled -> showError(
                                BiometricsErrorType.BIOMETRICS_NOT_ENROLLED,
                                dataProvider.createNotEnrolledError()
                            )

                            BiometricsResult.UnKnownError -> showError(
                                BiometricsErrorType.UNKNOWN,
                                dataProvider.createUnknownError()
                            )

                            // The when also matches null, so a null emission is ignored instead of
                            // raising an error.
                            null -> Unit
                        }
                    }
                }
        }
    }

    private fun disableBiometrics() {
        viewModelScope.launch(ioDispatcher) {
            disableBiometricsUseCase.disableBiometrics()
                .collect { result ->
                    withContext(mainDispatcher) {
                        // Unlike enabling, NotEnrolled and null fall into the else branch here and
                        // show the unknown-error sheet.
                        when (result) {
                            BiometricsResult.Success -> {
                                updateBiometricsEnabled(false)
                                // Runs only after the toggle state and tag are updated, so the
                                // logout deep link is executed with the toggle already off.
                                openLogoutDeepLink()
                            }

                            BiometricsResult.Cancel -> {} // Do nothing

                            BiometricsResult.Lockout -> showError(
                                BiometricsErrorType.LOCKOUT,
                                dataProvider.createLockoutError()
                            )

                            BiometricsResult.PermanentLockout -> showError(
                                BiometricsErrorType.PERMANENT_LOCKOUT,
                                dataProvider.createPermanentLockoutError()
                            )

                            else ->
                                showError(
                                    BiometricsErrorType.UNKNOWN,
                                    dataProvider.createUnknownError()
                                )
                        }
                    }
                }
        }

    }

    /**
     * Tags the new value before publishing it; the state update alone drives the toggle shown on
     * screen.
     */
    private fun updateBiometricsEnabled(isEnabled: Boolean) {
        taggingHelper.trackToggle(isEnabled)

        mutableUiState.update {
            it.copy(isToggleON = isEnabled)
        }
    }

    /**
     * Content and visibility are set in a single copy, so observers never see showBottomSheet true
     * with the previous error's content.
     */
    private fun showError(errorType: BiometricsErrorType, data: BiometricsErrorUIState) {
        taggingHelper.trackError(errorType)

        mutableUiState.update {
            it.copy(
                bottomSheetState = data,
                showBottomSheet = true
            )
        }
    }

    /**
     * Builds a LOGOUT anchor URI with originFlow set to MVA12_DASHBOARD and hands it to the
     * executor, which handles the logout itself.
     */
    private fun openLogoutDeepLink() {
        deepLinkExecutor.execute(
            buildUri(
                nativeId = AnchorURIManager.NativeId.LOGOUT,
                params = mapOf("originFlow" to "MVA12_DASHBOARD")
            )
        )
    }

}

/*
 * Drives a screen where the user picks a phone number for a multi-factor step and confirms it.
 * showStep must run first. It maps the step to an operation and builds a fresh UI state holding
 * the title, the button label and any pre-selected main factor. It then starts a coroutine that
 * fills otherFactors, either from the user's stored MFA info or from the repository's recommended
 * SIM numbers. onFactorSelected writes the user's choice into that same state, and onConfirmClick
 * reads it back to either update the main number or hand a navigation event to the caller.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrania.foundation.localization.VFGContentManager
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.TrackerState
import it.vodafone.my190.R
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.multifactorauth.data.repository.MFARepository
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo
import it.vodafone.my190.multifactorauth.data.repository.model.RecommendedSimNumbersParams
import it.vodafone.my190.multifactorauth.domain.usecase.MFAAuthorizedNumberUseCase
import it.vodafone.my190.multifactorauth.domain.usecase.MFAOperationUseCase
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.MFANavigationEventOtpSending
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.multifactorauth.utils.MFAAdditionalData
import it.vodafone.my190.multifactorauth.utils.MFANavigation
import it.vodafone.my190.multifactorauth.utils.MFANavigationDataMapper
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MFANumberSelectionViewModel @Inject constructor(
    private val repository: MFARepository,
    private val tealiumTracker: TealiumTracker,
    private val storageManager: StorageManager,
    private val userUseCase: UserUseCase,
    private val authorizedNumberUseCase: MFAAuthorizedNumberUseCase,
    private val operationUseCase: MFAOperationUseCase,
) : ViewModel() {

    /**
     * Starts as null, so every copy-based update in this class does nothing until showStep assigns
     * a value.
     */
    private val uiState = mutableStateOf<MFANumberSelectionUiState?>(null)

    /**
     * Returns the read-only Compose State view, so readers recompose on each assignment to
     * uiState.value but cannot write to it.
     */
    fun getUiState(): State<MFANumberSelectionUiState?> {
        return uiState
    }

    /**
     * A selection made before showStep is dropped, because the state is still null.
     */
    fun onFactorSelected(factor: Factor) {
        uiState.value = uiState.value?.copy(selectedFactor = factor)
    }

    fun showStep(step: MFAStep, isLoginWithMFA: Boolean) {
        var factor: Factor?
        val title: String
        // Defaults to false and is only changed in the ADD_NUMBER and PROTECTED branches, so
        // UPDATE_MAIN_NUMBER never offers manual entry.
        var insertManuallyVisible = false
        val buttonText: String
        when (operationUseCase.toOperation(step)) {
            MFAOperation.ADD_NUMBER -> {
                // When a number is being added, no main factor is shown.
                factor = null
                title = VFGContentManager.getValueById(
                    R.string.quick_action_dialog_2fa_selection_number_description_settings)
                insertManuallyVisible = true
                buttonText = VFGContentManager.getValueById(
                    R.string.quick_action_dialog_2fa_selection_number_send_otp)
            }
            MFAOperation.UPDATE_MAIN_NUMBER ->{
                factor = Factor.fromFactorNumber(userUseCase.user.mfaUserInfo?.defaultFactor)
                title = VFGContentManager.getValueById(
                    R.string.quick_action_dialog_2fa_number_selection_description_update_main_factor_settings)
                buttonText = VFGContentManager.getValueById(
                    R.string.quick_action_dialog_2fa_selection_number_update)
            }
            MFAOperation.PROTECTED -> {
                // Only a verified default factor is pre-selected as the main one. An unverified or
                // missing default gives null.
                factor = if (userUseCase.user.mfaUserInfo?.defaultFactor?.verified == true) {
                    Factor.fromFactorNumber(userUseCase.user.mfaUserInfo?.defaultFactor)
                } else {
                    null
                }
                title = VFGContentManager.getValueById(
                    R.string.quick_action_dialog_2fa_selection_number_description)
                // Shown only when isValidated() is false. Missing MFA info gives null, which keeps
                // it hidden.
                insertManuallyVisible = userUseCase.getMfaUserInfo()?.isValidated() == false
                buttonText = VFGContentManager.getValueById(
                    R.string.quick_action_dialog_2fa_selection_number_send_otp)
            }
        }

        // Replaces the whole state rather than copying it. Fields not passed here take the
        // constructor's values, so a selection or list from an earlier step is not carried over.
        uiState.value = MFANumberSelectionUiState(
            step = step,
            title = title,
            isInsertManuallyVisible = insertManuallyVisible,
            mainFactor = factor,
            buttonLabel = buttonText
        )

        // Must run after the assignment above, because the loaders update the state through copy,
        // which would be a no-op on null.
        getRecommendedOrAuthorizedNumbers(step, isLoginWithMFA)
    }

    /**
     * Sends a fixed page and state name. Only subCategory1 depends on isLoginWithMFA.
     */
    fun trackScreen(isLoginWithMFA: Boolean) {
        val trackerState = buildTrackerState(isLoginWithMFA)
        tealiumTracker.trackPageWithData(
            page = trackerState.page,
            state = trackerState.state,
            additionalContextData = trackerState.contextData
        )
    }

    /**
     * Does nothing when the factor has no factorId. Each value collected from the use case
     * triggers confirmCallback: MainNumberUpdated leads to AFTER_MAIN_NUMBER_UPDATE and any other
     * result leads to GENERIC_ERROR. Both carry the selected number as the OTP destination.
     */
    private suspend fun updateMainNumber(itemSelected: Factor, confirmCallback: (MFANavigation) -> Unit) {
        itemSelected.factorId?.let { factorId ->
            val username = storageManager.storedUsername

            authorizedNumberUseCase.updateMainNumber(
                numberId = factorId,
                username = username
            ).collect { result ->
                if (result is MFANavigationEventOtpSending.MainNumberUpdated) {
                    confirmCallback(
                        MFANavigation.NavigateTo(
                            MFANavigationDataMapper(
                                additionalData = MFAAdditionalData(phoneNumberWhereToReceiveOtp = itemSelected.number),
                                action = MFAAction.AFTER_MAIN_NUMBER_UPDATE
                            )
                        )
                    )
                } else {
                    confirmCallback(
                        MFANavigation.NavigateTo(
                            MFANavigationDataMapper(
                                additionalData = MFAAdditionalData(phoneNumberWhereToReceiveOtp = itemSelected.number),
                                action = MFAAction.GENERIC_ERROR
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds otherFactors from the stored factors minus the default number, as filtered by
     * getOtherEnabledNumbers. Entries that fromFactorNumber turns into null are dropped.
     */
    private fun applyUserInfo(mfaUserInfo: MFAUserInfo) {
        uiState.value = uiState.value?.copy(
            otherFactors = authorizedNumberUseCase.getOtherEnabledNumbers(
                numbers = mfaUserInfo.factors,
                defaultFactorNumber = mfaUserInfo.defaultFactor?.number
            ).mapNotNull { Factor.fromFactorNumber(it) }
        )
    }

    /**
     * In the login flow, V2 params keyed only by the stored username are used. Otherwise V1 also
     * needs the current msisdn as contactId. Without an msisdn, nothing is requested and
     * otherFactors keeps whatever showStep left.
     */
    private suspend fun loadRecommendedNumbers(isLoginWithMFA: Boolean) {
        val msisdn = userUseCase.getCurrentMsisdn()
        val provideSimListForm = if (isLoginWithMFA) {
            repository.getConsistentSimNumbers(
                RecommendedSimNumbersParams.V2(username = storageManager.storedUsername)
            )
        } else {
            if (msisdn != null) {
                repository.getConsistentSimNumbers(
                    RecommendedSimNumbersParams.V1(
                        username = storageManager.storedUsername,
                        contactId = msisdn
                    )
                )
            } else {
                null
            }
        }

        // Each non-null emission replaces otherFactors wholesale. Recommended entries carry only a
        // number and no factorId, so confirming one passes a null factorId onward.
        provideSimListForm?.collect { response ->
            response?.let { body ->
                uiState.value = uiState.value?.copy(
                    otherFactors = body.map { factor ->
                        Factor(
                            number = factor.value,
                        )
                    }
                )
            }
        }
    }

    /**
     * Returns before launching anything when the user has no MFA info. For example, in the
     * ADD_NUMBER case recommended numbers are then not loaded either.
     */
    private fun getRecommendedOrAuthorizedNumbers(step: MFAStep, isLoginWithMFA: Boolean) {
        val mfaUserInfo = userUseCase.user.mfaUserInfo ?: return
        viewModelScope.launch {
            when (operationUseCase.toOperation(mfaStep = step)) {
                MFAOperation.ADD_NUMBER -> loadRecommendedNumbers(isLoginWithMFA)
                MFAOperation.UPDATE_MAIN_NUMBER -> {
                    applyUserInfo(mfaUserInfo)
                }
                MFAOperation.PROTECTED -> {
                    // Matches showStep's PROTECTED branch. A validated user chooses among the
                    // stored factors, while any other user gets the recommended numbers together
                    // with the manual-entry option.
                    if (mfaUserInfo.isValidated()) {
                        applyUserInfo(mfaUserInfo)
                    } else {
                        loadRecommendedNumbers(isLoginWithMFA)
                    }
                }
            }
        }

    }

    /**
     * Builds constant tracking data. The login flag only switches subCategory1 between "2FA Login"
     * and "2FA".
     */
    private fun buildTrackerState(isLoginWithMFA: Boolean): TrackerState {
        return TrackerState(
            page = "2FA Login",
            state = "2FA:Configuration",
            contextData = mutableMapOf(
                "page.category.subCategory1" to if (isLoginWithMFA) "2FA Login" else "2FA",
                "page.category.subCategory2" to "Configuration",
                "page.attributes.journeyName"  to "2FA",
                "page.attributes.journeyType" to "Journey"
            )
        )
    }

    /**
     * Does nothing when no factor has been selected. For UPDATE_MAIN_NUMBER, it calls
     * updateMainNumber and navigates from that result. Every other operation navigates straight to
     * OTP validation with the factor's id and number.
     */
    fun onConfirmClick(confirmCallback: (MFANavigation) -> Unit) {
        viewModelScope.launch {
            // Computed before the selection check and inside the coroutine, so it reflects the
            // step stored when the click runs.
            val operationStep = operationUseCase.toOperation(mfaStep = getUiState().value?.step)
            getUiState().value?.selectedFactor?.let { factor ->
                if (operationStep == MFAOperation.UPDATE_MAIN_NUMBER) {
                    updateMainNumber(factor, confirmCallback)
                } else {
                    confirmCallback(
                        MFANavigation.NavigateTo(
                            dataMapper = MFANavigationDataMapper(
                                MFAAdditionalData(
                                    factorId = factor.factorId,
                                    phoneNumberWhereToReceiveOtp = factor.number
                                ),
                                action = MFAAction.VALIDATE_OTP
                            )
                        )
                    )
                }
            }
        }
    }

    companion object {

        private val className = MFANumberSelectionViewModel::class.simpleName

    }
}

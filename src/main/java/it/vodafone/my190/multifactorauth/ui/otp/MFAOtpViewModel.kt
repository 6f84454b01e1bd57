/*
 * Runs the one-time-code step of multi-factor authentication: at creation it fills the idle
 * screen, records a page view and requests a challenge, whose id is kept for when the user
 * completes the code. When only a phone number is supplied, the factor is resolved first from the
 * recommended numbers and a subscription use case, which can open a challenge, hand back a
 * challenge id directly or report an error action. Completing the code either validates it alone
 * or validates it and logs in, as chosen by isLoginWithMFA. Screen state goes through the
 * inherited mutableState, while actions such as switching number go through the separate state
 * flow.
 */
package it.vodafone.my190.multifactorauth.ui.otp

import androidx.lifecycle.viewModelScope
import com.lorrania.foundation.localization.VFGContentManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.authentication.data.model.ValidAuthentication
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.multifactorauth.data.repository.MFARepository
import it.vodafone.my190.multifactorauth.data.repository.model.InvalidOtp
import it.vodafone.my190.multifactorauth.data.repository.model.MFARecommendedNumber
import it.vodafone.my190.multifactorauth.data.repository.model.RecommendedSimNumbersParams
import it.vodafone.my190.multifactorauth.data.repository.model.ValidOtp
import it.vodafone.my190.multifactorauth.data.repository.model.ValidOtpAndLogin
import it.vodafone.my190.multifactorauth.domain.usecase.MFAAuthorizedNumberUseCase
import it.vodafone.my190.multifactorauth.domain.usecase.MFANumberSubscriptionUseCase
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.MFANavigationEventOtpSending
import it.vodafone.my190.multifactorauth.utils.EnrollmentStatusMFA
import it.vodafone.my190.multifactorauth.utils.maskNumber
import it.vodafone.my190.multifactorauth.utils.removeItalianPrefix
import it.vodafone.my190.network.interceptor.HeaderInterceptor
import it.vodafone.my190.otp.view.AbstractOtpViewModel
import it.vodafone.my190.otp.view.OtpUiAction
import it.vodafone.my190.otp.view.OtpUiState
import it.vodafone.my190.otp.view.withError
import it.vodafone.my190.otp.view.withIdle
import it.vodafone.my190.otp.view.withMessage
import it.vodafone.my190.otp.view.withSuccess
import it.vodafone.my190.storage.StorageManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The three assisted values come from Factory.create; factorId and otpNumber may both be null, in
 * which case the user's default factor is used.
 */
@HiltViewModel(assistedFactory = MFAOtpViewModel.Factory::class )
class MFAOtpViewModel @AssistedInject constructor(
    @Assisted private val factorId: String?,
    @Assisted private val otpNumber: String?,
    @Assisted private val isLoginWithMFA: Boolean,
    private val userUseCase: UserUseCase,
    private val authorizedNumbersUseCase: MFAAuthorizedNumberUseCase,
    private val repository: MFARepository,
    private val storageManager: StorageManager,
    private val numberSubscriptionUseCase: MFANumberSubscriptionUseCase,
    private val taggingHelper: MFAOtpTaggingHelper,
    private val headerInterceptor: HeaderInterceptor,
    private val deepLinkExecutor: DeepLinkExecutor
): AbstractOtpViewModel() {
    /**
     * Set by openChallengeFor or by a ToValidate result, and read by onOtpComplete, which treats
     * null or empty as a wrong code; it is never cleared after a validation.
     */
    private var challengeId: String? = null

    // Without an explicit OTP number the default factor's number is shown
    private val description = (otpNumber ?: userUseCase.user.mfaUserInfo?.defaultFactor?.number?.removeItalianPrefix())
        ?.maskNumber()
        ?.let { number ->
            VFGContentManager.getValueById(R.string.quick_action_dialog_2fa_otp_description, arrayOf(number))
        }

    /**
     * Computed once at construction, so later changes to the user's factors do not add or remove
     * the secondary action; a null mfaUserInfo passes nulls for all three arguments.
     */
    private val numberAccessAllowed: Boolean = userUseCase.user.mfaUserInfo
        .let { userInfo ->
            authorizedNumbersUseCase.hasOtherEnabledNumbers(
                numbers = userInfo?.factors,
                defaultFactorId = userInfo?.defaultFactor?.id,
                mfaUserStatus = userInfo?.status
            )
        }

    /**
     * The lambda reads stateFlow, which is declared further down, but it runs only when the user
     * taps the action, after construction has finished and stateFlow exists.
     */
    private val secondAction: OtpUiAction? =
        if (numberAccessAllowed) {
            OtpUiAction(
                label = R.string.quick_action_dialog_2fa_otp_number_access,
                actionLabel = R.string.quick_action_dialog_2fa_number_access_action,
                enabled = true,
                action = {
                    taggingHelper.trackAction("Change number", isLoginWithMFA)
                    stateFlow.update {
                        MFAAction.SEND_ME_CODE_TO_ANOTHER_NUMBER
                    }
                }
            )
        } else {
            // A null secondary action leaves the idle screen without the change-number option.
            null
        }

    /**
     * Carries navigation actions separately from the screen state; because a StateFlow skips equal
     * values, setting the same MFAAction while it is still current emits nothing new.
     */
    private val stateFlow = MutableStateFlow<MFAAction?>(null)
    val state: StateFlow<MFAAction?> = stateFlow.asStateFlow()

    init {
        // The title is null when neither otpNumber nor a default factor number exists.
        mutableState.update {
            it.withIdle(
                title = description,
                secondaryAction = secondAction
            )
        }
        taggingHelper.trackPage(isLoginWithMFA)
        // showMessage is false here, so the first request skips the countdown check and shows no
        // "new code sent" message.
        openChallengeIfNeeded(false)
    }

    private var validationInProgress = false

    /**
     * Chooses how to get a challenge: with otpNumber but no factorId the factor is resolved from
     * the number first; otherwise factorId, or failing that the default factor id, is used
     * directly. For example, otpNumber "3331234567" with factorId null takes the first branch,
     * while factorId "f1" goes straight to openChallengeFor("f1", ...).
     */
    private fun openChallengeIfNeeded(showMessage: Boolean) {
        // A resend is ignored while the countdown is still running
        if (showMessage && uiState.value is OtpUiState.Idle && (uiState.value as OtpUiState.Idle).remainingTime > 0)
            return

        if (otpNumber != null && factorId == null) {
            viewModelScope.launch {
                // Each emission is handled as it arrives; an OpenChallenge result starts a second
                // coroutine through openChallengeFor rather than waiting here.
                retrieveFactorIdForChallenge(otpNumber).collect { result ->
                    when (result) {
                        is MFANavigationEventOtpSending.OpenChallenge -> openChallengeFor(
                           result.factorId, showMessage
                        )
                        is MFANavigationEventOtpSending.ToValidate -> {
                            // The subscription already produced a challenge, so no openChallenge
                            // call is made and this id is used directly for validation.
                            challengeId = result.challengeId
                        }
                        is MFANavigationEventOtpSending.NumberAddingError -> {
                            stateFlow.update {
                                result.errorAction
                            }
                        }
                        else -> Unit
                    }
                }
            }
        } else {
            (factorId ?: userUseCase.user.mfaUserInfo?.defaultFactor?.id)?.let {
                // When neither factorId nor a default factor id exists, no challenge is opened and
                // challengeId stays null, so a later completed code is reported as wrong.
                openChallengeFor(it, showMessage)
            }
        }
    }

    /**
     * Opens a challenge for the given factor with the stored username; both a thrown error and a
     * null challenge id end in the connection-error state.
     */
    private fun openChallengeFor(
        selectedFactorId: String,
        showMessage: Boolean
    ) {
        viewModelScope.launch {
            repository.openChallenge(
                idMainNumber = selectedFactorId,
                username = storageManager.storedUsername
            ).catch {
                // Only errors from the repository flow land here; the state update itself is
                // outside this catch.
                mutableState.update {
                    it.withError(
                        message = VFGContentManager.getValueById(R.string.error_dialog_message_connection_error)
                    )
                }
            }.collect { request ->
                if (request != null) {
                    // Only resends show the confirmation message; the first request at creation
                    // does not.
                    if (showMessage) {
                        mutableState.update {
                            it.withMessage(
                                message = VFGContentManager.getValueById(R.string.enrichment_otp_new_message_sent)
                            )
                        }
                    }
                    // Overwrites any earlier id, so validation always uses the newest challenge.
                    challengeId = request
                } else {
                    mutableState.update {
                        it.withError(
                            message = VFGContentManager.getValueById(R.string.error_dialog_message_connection_error)
                        )
                    }
                }
            }
        }
    }

    private fun retrieveFactorIdForChallenge(numberInserted: String): Flow<MFANavigationEventOtpSending> {
        return buildRecommendedSimNumbersFlow().flatMapLatest {
            // flatMapLatest cancels the previous subscription if the recommended list emits again;
            // a null list makes every inserted number a CONSISTENCY entry.
            numberSubscriptionUseCase.subscribe(it.findRecommendedNumber(numberInserted))
        }
    }

    // Numbers not among the recommended ones are treated as needing a consistency check
    private fun List<MFARecommendedNumber>?.findRecommendedNumber(numberInserted: String) =
        this?.find { it.value == numberInserted }
            ?: MFARecommendedNumber(
                value = numberInserted,
                type = MFARecommendedNumber.NumberType.CONSISTENCY
            )

    /**
     * V1 is used when a current MSISDN is known and V2 with only the username otherwise; users
     * without MFA info or with NO_ENROLLED status get a single null list.
     */
    private fun buildRecommendedSimNumbersFlow(): Flow<List<MFARecommendedNumber>?> {
        val userInfo = userUseCase.user.mfaUserInfo
        val currentMsisdn = userUseCase.getCurrentMsisdn()
        return if (userInfo != null && userInfo.status != EnrollmentStatusMFA.NO_ENROLLED) {
            if (currentMsisdn != null)
                repository.getNumbersWithFactorId(
                    RecommendedSimNumbersParams.V1(
                        storageManager.storedUsername,
                        currentMsisdn
                )
            ) else {
                repository.getNumbersWithFactorId(
                    RecommendedSimNumbersParams.V2(
                        storageManager.storedUsername
                    )
                )
            }
        } else {
            flowOf(null)
        }
    }

    /**
     * Validates a completed code against the stored challengeId; validationInProgress blocks
     * overlapping calls and is reset both on the empty-challenge path and after the validation
     * flow finishes.
     */
    override fun onOtpComplete(otp: String) {
        if (validationInProgress) {
            MyVFLog.warning(
                TAG,
                "validateOtp: OTP validation is already in progress.",
                extras = mapOf(
                    "isLoginWithMFA" to isLoginWithMFA,
                    "challengeId" to challengeId,
                    "isOtpValidationInProgress" to validationInProgress,
                    "vf-userflow" to "login-happy-path"
                )
            )
            return
        }
        // Set before launching so a second call arriving before the coroutine starts is already
        // rejected.
        validationInProgress = true
        viewModelScope.launch {
            taggingHelper.trackAction("Confirmation:Pending", isLoginWithMFA)

            val currentChallengeId = challengeId
            // Without a challenge there is nothing to validate against, so the user sees the
            // wrong-code message.
            if (currentChallengeId.isNullOrEmpty()) {
                mutableState.update {
                    it.withError(
                        message = VFGContentManager.getValueById(R.string.quick_action_dialog_2fa_otp_wrong_code)
                    )
                }
                validationInProgress = false
                return@launch
            }

            // The login variant also sends the stored password so that a successful code yields a
            // full authentication.
            val validationRequest = if (isLoginWithMFA) {
                repository.validateMFAChallengeAndLogin(
                    username = storageManager.storedUsername,
                    password = storageManager.storedPassword,
                    challengeId = currentChallengeId,
                    otp = otp
                )
            } else {
                repository.validateOtp(
                    challengeId = currentChallengeId,
                    username = storageManager.storedUsername,
                    otp = otp
                )
            }

            // A thrown error's own message is shown when present, falling back to the
            // connection-error text.
            validationRequest
                .catch { exception ->
                    mutableState.update {
                        it.withError(message = exception.message ?: VFGContentManager
                            .getValueById(R.string.error_dialog_message_connection_error)
                        )
                    }
                }
                .collect { validation ->
                    when (validation) {
                        is ValidOtp -> {
                            // Plain validation only sets the push flag and marks success; no
                            // navigation happens here.
                            userUseCase.setPushFlag(true)
                            mutableState.update { it.withSuccess() }
                            taggingHelper.trackAction("Confirmation:Success", isLoginWithMFA)
                        }
                        is ValidOtpAndLogin -> {
                            // Any authentication other than ValidAuthentication is shown as a
                            // connection error.
                            when(val authentication = validation.authentication) {
                                is ValidAuthentication -> {
                                    // Read before create and written back after it, so
                                    // the MFA info held before the save is the value kept
                                    // afterwards.
                                    val mfaUserInfo = userUseCase.mfaUserInfo
                                    userUseCase.create(true, false, authentication = authentication)
                                    userUseCase.setMfaUserInfo(mfaUserInfo)
                                    // The MFA token held by the header interceptor is cleared once
                                    // the full authentication has been stored.
                                    headerInterceptor.clearMfaToken()
                                    userUseCase.setPushFlag(true)
                                    // Navigation to the home SIM screen is triggered before the
                                    // state switches to success.
                                    deepLinkExecutor.execute(buildUri(AnchorURIManager.NativeId.HOME_SIM))
                                    mutableState.update { it.withSuccess() }
                                    taggingHelper.trackAction("Confirmation:Success", isLoginWithMFA)
                                }
                                else -> {
                                    mutableState.update {
                                        it.withError(
                                            message = VFGContentManager.getValueById(R.string.error_dialog_message_connection_error)
                                        )
                                    }
                                }
                            }
                        }
                        // A null result leaves the screen state unchanged, though
                        // validationInProgress is still reset afterwards.
                        null -> Unit
                        is InvalidOtp -> {
                            mutableState.update {
                                taggingHelper.trackAction("Error:Invalid code", isLoginWithMFA)
                                // Only the code "limiter-bl" gives the limit message and a
                                // blocking error; any other invalid code gives the wrong-code
                                // message, non-blocking.
                                val isBlocked = validation.code == "limiter-bl"
                                val errorMessage = VFGContentManager.getValueById(
                                    if (isBlocked) R.string.quick_action_dialog_2fa_otp_limit_code else R.string.quick_action_dialog_2fa_otp_wrong_code
                                )

                                it.withError(
                                    message = errorMessage,
                                    blocking = isBlocked
                                )
                            }
                        }
                    }
                }

            // Reached once the validation flow completes, including after its catch has turned an
            // error into state.
            validationInProgress = false
        }
    }

    /**
     * The primary action resends: it resets to idle, requests a new challenge with the message
     * enabled, then restarts the timer; the countdown check inside openChallengeIfNeeded reads the
     * state produced by withIdle, and startTimer runs whether or not a new challenge was
     * requested.
     */
    override fun createInitialState(): OtpUiState {
        return OtpUiState.Idle(
            title = VFGContentManager.getValueById(R.string.quick_action_dialog_2fa_otp_description_empty),
            primaryAction = OtpUiAction(
                label = R.string.quick_action_dialog_2fa_otp_code,
                actionLabel = R.string.quick_action_dialog_2fa_otp_code_action,
                enabled = true,
                action = {
                    mutableState.update {
                        it.withIdle()
                    }
                    taggingHelper.trackAction("Generate new OTP", isLoginWithMFA)
                    openChallengeIfNeeded(true)
                    startTimer(reset = true)
                }
            ),
            secondaryAction = null
        )
    }

    /**
     * Used by Hilt, through the assistedFactory in the class annotation, to pass the three runtime
     * values into the constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            factorId: String?,
            otpNumber: String?,
            isLoginWithMFA: Boolean
        ): MFAOtpViewModel
    }

    companion object {
        /**
         * Tag for the warning logged when a validation is already running.
         */
        private const val TAG = "MFAOtpViewModel"
    }
}

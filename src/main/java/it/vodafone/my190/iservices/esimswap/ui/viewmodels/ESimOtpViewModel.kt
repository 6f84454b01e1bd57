/*
 * Runs the OTP step of an eSIM swap. On creation it puts the masked SIM number in the title and
 * requests a challenge, keeping the returned token. When the user completes the OTP, that token
 * and the code are validated, and the result moves the screen state to success or to an error.
 * Both flows share mutableState from AbstractOtpViewModel and send each step to the tagging
 * helper. Error codes from both flows go through one mapping to a message and a blocking flag.
 */
package it.vodafone.my190.iservices.esimswap.ui.viewmodels

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.esimswap.data.models.ESimChallenge
import it.vodafone.my190.iservices.esimswap.data.models.ESimOtpValidation
import it.vodafone.my190.iservices.esimswap.data.models.InvalidOtp
import it.vodafone.my190.iservices.esimswap.data.models.ValidOtp
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveChallengeUseCase
import it.vodafone.my190.iservices.esimswap.domain.usecases.ValidateChallengeUseCase
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper.ESimOtpTaggingHelper
import it.vodafone.my190.multifactorauth.utils.maskNumber
import it.vodafone.my190.otp.view.AbstractOtpViewModel
import it.vodafone.my190.otp.view.OtpUiAction
import it.vodafone.my190.otp.view.OtpUiState
import it.vodafone.my190.otp.view.withError
import it.vodafone.my190.otp.view.withIdle
import it.vodafone.my190.otp.view.withMessage
import it.vodafone.my190.otp.view.withSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model only through the nested Factory, so sim and storesLink must be
 * passed in at creation.
 */
@HiltViewModel(assistedFactory = ESimOtpViewModel.Factory::class)
class ESimOtpViewModel
@AssistedInject
constructor(
    @Assisted("sim") private val sim: String?,
    @Assisted("storesLink") private val storesLink: String?,
    private val retrieveChallengeUseCase: RetrieveChallengeUseCase,
    private val validateChallengeUseCase: ValidateChallengeUseCase,
    private val taggingHelper: ESimOtpTaggingHelper,
    private val stringProvider: StringProvider,
    private val deepLinkExecutor: DeepLinkExecutor,
) : AbstractOtpViewModel() {

    // Token of the last valid challenge, needed to validate the OTP
    private var challengeToken: String? = null

    init {
        // The title shows the masked SIM number. A null sim is passed to the formatter as an
        // empty text.
        mutableState.update { state ->
            state.withIdle(
                title = stringProvider.getFormattedString(
                    R.string.quick_action_dialog_2fa_otp_description,
                    sim?.maskNumber().orEmpty()
                )
            )
        }

        // The first request passes isRetry false, so a successful challenge only stores the token
        // and shows no "new message sent" notice.
        retrieveChallenge(isRetry = false)
    }

    // The resend action resets the state to idle, asks for a fresh challenge as a retry and
    // restarts the timer. The store action opens storesLink only when it is non-null, but it
    // records the tap either way.
    override fun createInitialState(): OtpUiState =
        OtpUiState.Idle(
            primaryAction = OtpUiAction(
                label = R.string.quick_action_dialog_2fa_otp_code,
                actionLabel = R.string.quick_action_dialog_2fa_otp_code_action,
                enabled = true,
                action = {
                    mutableState.update { it.withIdle() }

                    retrieveChallenge(isRetry = true)

                    taggingHelper.trackAction("Invia nuovamente")

                    startTimer(true)
                }
            ),
            secondaryAction = OtpUiAction(
                label = R.string.esim_swap_start_page_bottom_card_title,
                actionLabel = R.string.esim_swap_start_page_bottom_card_button_text,
                enabled = true,
                action = {
                    storesLink?.let { deepLinkExecutor.executeAnchor(anchor = it) }
                    taggingHelper.trackAction("Cerca un Negozio Exampletel")
                }
            )
        )

    fun trackPageView() {
        taggingHelper.trackPageView()
    }

    // For example, "bad-otp" maps to the wrong-code text, while null or any unlisted code such as
    // "blacklist" falls back to the default error text.
    private fun mapErrorToStringRes(errorCode: String?): Int =
        when (errorCode) {
            "challenge-max-attempts" -> R.string.quick_action_dialog_2fa_otp_limit_code
            "bad-otp" -> R.string.quick_action_dialog_2fa_otp_wrong_code
            "too-many-requests" -> R.string.esim_otp_too_many_request
            else -> R.string.error_default_newline
        }

    // Errors after which the user can't go on with the OTP flow
    private fun isBlockingError(errorCode: String?): Boolean {
        // "blacklist" blocks the flow but has no message of its own, so it shows the default text.
        // "challenge-max-attempts" has a limit message but is not blocking.
        val blockingCodes = listOf("too-many-requests", "blacklist")
        return errorCode in blockingCodes
    }

    // Each call launches its own coroutine. If a resend happens while an earlier request is still
    // running, both results can arrive, and the token ends up as whichever Valid result came last.
    private fun retrieveChallenge(isRetry: Boolean) {
        viewModelScope.launch {
            retrieveChallengeUseCase(sim).collect { result ->
                when (result) {
                    is ESimChallenge.Valid -> {
                        // Only a Valid result replaces the token. An Invalid result leaves any
                        // earlier token in place, so a later OTP is still checked against it.
                        challengeToken = result.challenge
                        if (isRetry) {
                            mutableState.update {
                                it.withMessage(message = stringProvider.getString(R.string.enrichment_otp_new_message_sent))
                            }
                        }
                    }

                    is ESimChallenge.Invalid -> {
                        mutableState.update {
                            val error = mapErrorToStringRes(result.code)
                            val message = stringProvider.getString(error)
                            val isBlocking = isBlockingError(result.code)
                            taggingHelper.trackError(result.code, message)
                            it.withError(message = message, blocking = isBlocking)
                        }
                    }
                }
            }
        }
    }

    override fun onOtpComplete(otp: String) {
        // This is recorded before the code checks that a token exists, so it is also sent for
        // attempts that end in the no-challenge error.
        taggingHelper.trackAction("Confirmation:Pending")
        viewModelScope.launch {
            // let returns the result of collect, which is Unit and not null, so the elvis branch
            // runs only when challengeToken is null.
            challengeToken?.let {
                validateChallengeUseCase(it, otp).collect { validateState: ESimOtpValidation ->
                    mutableState.update {
                        when (validateState) {
                            is InvalidOtp -> {
                                val messageError = validateState.code
                                val errorMessage = stringProvider.getString(mapErrorToStringRes(messageError))
                                val isBlocking = isBlockingError(messageError)
                                taggingHelper.trackError(messageError, errorMessage)
                                it.withError(message = errorMessage, blocking = isBlocking)

                            }

                            is ValidOtp -> {
                                // Success is recorded only when the use case emits ValidOtp; any
                                // other value goes through the same error mapping used for
                                // challenge retrieval.
                                taggingHelper.trackAction("Confirmation:Success")
                                it.withSuccess()
                            }
                        }
                    }
                }
            } ?: mutableState.update {
                // No challenge has been retrieved yet
                taggingHelper.trackError()
                // This error is tracked with no code or message, and it leaves the token null, so
                // each further OTP attempt repeats it until a challenge arrives.
                it.withError(message = stringProvider.getString(R.string.error_default_newline))
            }
        }
    }

    // The "sim" and "storesLink" qualifiers let Dagger tell apart two assisted parameters of the
    // same type, String?, and must match the constructor's qualifiers.
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("sim") sim: String?,
            @Assisted("storesLink") storesLink: String?
        ): ESimOtpViewModel
    }
}

/*
 * Drives the enrichment OTP screen: it fetches an enrichment challenge, checks the code the user
 * types against it, and turns each outcome into an OtpUiState in the base class's mutableState.
 * Construction starts the first challenge request. Any challenge that comes back valid stores its
 * id in challengeId, which onOtpComplete later sends with the OTP. Results from both calls go
 * through the same state helpers (withMessage, withError, withSuccess) and are reported to
 * Tealium. The secondary action writes to a separate flow the screen watches to go to login.
 */
package it.vodafone.my190.enrichment.view

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.lifecycle.viewModelScope
import com.lorrania.foundation.localization.VFGContentManager
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.R
import it.vodafone.my190.authentication.data.model.EnrichmentChallenge
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper
import it.vodafone.my190.authentication.domain.AuthenticationState
import it.vodafone.my190.authentication.domain.AuthenticationUseCase
import it.vodafone.my190.otp.view.AbstractOtpViewModel
import it.vodafone.my190.otp.view.OtpUiAction
import it.vodafone.my190.otp.view.OtpUiState
import it.vodafone.my190.otp.view.withError
import it.vodafone.my190.otp.view.withIdle
import it.vodafone.my190.otp.view.withMessage
import it.vodafone.my190.otp.view.withSuccess
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EnrichmentPlusViewModel @Inject constructor(
    authenticationUseCaseFactory: AuthenticationUseCase.Factory,
    appAuthenticationResultHelper: AppAuthenticationResultHelper,
    private val tealiumTracker: TealiumTracker
) : AbstractOtpViewModel() {

    /**
     * Built from the injected factory with the result helper, and shared by the challenge request
     * and the OTP check.
     */
    private val authenticationUseCase = authenticationUseCaseFactory.create(appAuthenticationResultHelper)

    /**
     * Stays null until a Valid challenge arrives; a retry that returns Valid replaces it with the
     * newer id.
     */
    private var challengeId: String? = null

    // Emits Unit once the user asks to go to the login screen
    private val loginNavigationFlow = MutableStateFlow<Unit?>(null)
    /**
     * Once set to Unit it keeps that value; a StateFlow skips equal values, so later taps don't
     * emit again.
     */
    val loginNavigationState = loginNavigationFlow.asStateFlow()

    /**
     * The first request uses isRetry false, so a valid reply sets the id without showing the "new
     * message sent" text.
     */
    init {
        retrieveEnrichmentChallenge(isRetry = false)
    }

    /**
     * The primary action resets the state to idle before asking for a new challenge, so an earlier
     * error or message is cleared while the request runs; it then restarts the timer with reset
     * true.
     */
    override fun createInitialState(): OtpUiState = OtpUiState.Idle(
        title = VFGContentManager.getValueById(R.string.enrichment_otp_header_title),
        primaryAction = OtpUiAction(
            label = R.string.quick_action_dialog_2fa_otp_code,
            actionLabel = R.string.quick_action_dialog_2fa_otp_code_action,
            enabled = true,
            action = {
                mutableState.update { it.withIdle() }
                retrieveEnrichmentChallenge(isRetry = true)
                tealiumTracker.trackAction("Generate new OTP")
                startTimer(reset = true)
            }
        ),
        secondaryAction = OtpUiAction(
            label = null,
            actionLabel = R.string.enrichment_otp_login_action_label,
            enabled = true,
            action = {
                loginNavigationFlow.update { Unit }
                tealiumTracker.trackAction("Vai alla login")
            }
        )
    )

    /**
     * Each call launches its own coroutine, and every challenge the flow emits is applied in turn
     * with the same isRetry flag.
     */
    private fun retrieveEnrichmentChallenge(isRetry: Boolean) {
        viewModelScope.launch {
            authenticationUseCase.getChallenge()
                .collect { challenge -> applyChallengeResult(challenge, isRetry) }
        }
    }

    /**
     * Valid stores the id and only shows a message on a retry; Invalid always puts the state into
     * an error.
     */
    private fun applyChallengeResult(challenge: EnrichmentChallenge, isRetry: Boolean) {
        when (challenge) {
            is EnrichmentChallenge.Valid -> {
                challengeId = challenge.challenge
                if (isRetry) {
                    mutableState.update {
                        it.withMessage(
                            message = VFGContentManager.getValueById(R.string.enrichment_otp_new_message_sent)
                        )
                    }
                }
            }

            is EnrichmentChallenge.Invalid -> {
                mutableState.update {
                    // Only these two codes block. Every other invalid challenge still goes
                    // through withError, with blocking false.
                    val isError = challenge.code == "network-enrichment-unidentified-customer"
                            || challenge.code == "network-enrichment-blacklist"
                    // Challenge failures are tracked as page errors (isForm false), unlike OTP
                    // check failures.
                    trackError(challenge.code, challenge.message, false)
                    it.withError(
                        blocking = isError,
                        message = challenge.message ?: VFGContentManager.getValueById(R.string.error_default_newline)
                    )
                }
            }
        }
    }

    override fun onOtpComplete(otp: String) {
        tealiumTracker.trackAction("Confirmation:Pending")
        viewModelScope.launch {
            // Without a stored challenge id there is nothing to validate against, so the user gets
            // the default error instead of a request.
            if (challengeId != null) {
                authenticationUseCase.validateEnrichmentChallenge(challengeId!!, otp).collect { authState ->
                    applyAuthenticationState(authState)
                }
            } else {
                mutableState.update {
                    trackError("unknown-error", "unknown-error", false)
                    it.withError(
                        message = VFGContentManager.getValueById(R.string.error_default_newline)
                    )
                }
            }
        }
    }

    /**
     * Error states block only for the max-attempts code, so the user can keep typing after other
     * failures; states other than Error and the two success types leave the UI state unchanged.
     */
    private fun applyAuthenticationState(authState: AuthenticationState) {
        mutableState.update { current ->
            when (authState) {
                is AuthenticationState.Error -> {
                    // OTP check failures are tracked as form errors (isForm true).
                    trackError(authState.code, authState.message, true)
                    current.withError(
                        blocking = authState.code == "network-enrichment-challenge-max-attempts",
                        message = authState.message ?: VFGContentManager.getValueById(R.string.error_default_newline)
                    )
                }

                is AuthenticationState.LegacySuccess, is AuthenticationState.Success -> {
                    tealiumTracker.trackAction("Confirmation:Success")
                    current.withSuccess()
                }

                else -> current
            }
        }
    }

    /**
     * Replaces dashes with spaces in the code and message, using "unknown-error" when either is
     * null; for example code "network-enrichment-blacklist" gives action "Error:network enrichment
     * blacklist", and a null code gives "Error:unknown error". isForm picks both the error key and
     * the event name.
     */
    private fun trackError(code: String?, message: String?, isForm: Boolean) {
        tealiumTracker.trackStateEvent(
            action = "Error:${(code ?: "unknown-error").replace('-', ' ')}",
            additionalContextData = hashMapOf(
                (if (isForm) "page.attributes.formError" else "page.attributes.pageError") to
                        (message ?: "unknown-error").replace('-', ' '),
                "page.attributes.pageErrorCode" to (code ?: "unknown-error").replace('-', ' '),
                "event.eventInfo.eventName" to if (isForm) "form_error" else "page_error",
                "event.category.eventName" to "Error".toLowerCase(Locale.current)
            )
        )
    }

    /**
     * Public and not called within this class, so the screen decides when the page view is sent.
     */
    fun trackPageView() {
        tealiumTracker.trackPageWithData(
            "2FA:OTP:Enrichment", "2FA:OTP:Enrichment", mapOf(
                "page.category.primaryCategory" to "Consumer",
                "page.category.subCategory1" to "2FA",
                "page.category.subCategory2" to "OTP",
            )
        )
    }

}

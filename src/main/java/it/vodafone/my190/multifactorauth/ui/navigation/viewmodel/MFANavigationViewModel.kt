package it.vodafone.my190.multifactorauth.ui.navigation.viewmodel

import androidx.lifecycle.ViewModel
import it.vodafone.my190.multifactorauth.domain.usecase.MFANavigationUseCase
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.multifactorauth.utils.MFAAdditionalData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel that owns the MFA flow's navigation state and answers every
 * [MFAAction] dispatched to it with the next [MFAStep] to navigate to.
 */
class MFANavigationViewModel(
    private val navigationUseCase: MFANavigationUseCase,
    private val operation: MFAOperation,
    isLoginWithMFA: Boolean
) : ViewModel() {

    /**
     * The current navigation state: the next step to navigate to, plus any side-band
     * data collected along the way (see [MFAAdditionalData]) and the
     * [isLoginWithMFA] flag.
     */
    class MFANavigationState(
        val step: MFAStep,
        val additionalData: MFAAdditionalData?,
        val isLoginWithMFA: Boolean
    )

    /**
     * The START step is resolved once, at construction, from the use case with the flag passed in;
     * nothing is published before it.
     */
    private val mutableState = MutableStateFlow(
        MFANavigationState(
            step = resolveStep(MFAAction.START, isLoginWithMFA = isLoginWithMFA),
            additionalData = null,
            isLoginWithMFA = isLoginWithMFA
        )
    )
    val state: StateFlow<MFANavigationState> = mutableState.asStateFlow()

    /**
     * Reflects the latest flag, including any override stored by dispatch.
     */
    val isLoginWithMFA: Boolean
        get() = mutableState.value.isLoginWithMFA

    /**
     * Applies [action] against the current state (or the one given by
     * [isLoginWithMFA], when it is necessary to override the stored value) and
     * publishes the next step to show, carrying over the current side-band data
     * unless [additionalData] replaces it.
     *
     * @param isLoginWithMFA: Overrides the stored flag; when given, it is also stored.
     */
    fun dispatch(
        action: MFAAction,
        additionalData: MFAAdditionalData? = null,
        isLoginWithMFA: Boolean? = null
    ) {
        // update may run this lambda more than once under concurrent dispatches, so resolveStep
        // must stay free of side effects. MFANavigationState has no equals override, so every
        // dispatch emits, even for a repeated step.
        mutableState.update { current ->
            val nextIsLoginWithMFA = isLoginWithMFA ?: current.isLoginWithMFA
            // Null additionalData keeps the current value, so dispatch can never clear it back to
            // null.
            MFANavigationState(
                step = resolveStep(action, isLoginWithMFA = nextIsLoginWithMFA),
                additionalData = additionalData ?: current.additionalData,
                isLoginWithMFA = nextIsLoginWithMFA
            )
        }
    }

    /**
     * Maps [action] to the next [MFAStep] to show, ignoring any current step.
     */
    private fun resolveStep(action: MFAAction, isLoginWithMFA: Boolean): MFAStep = when (action) {
        // Only START uses the flag; every other branch ignores it.
        MFAAction.START -> navigationUseCase.getNextStep(operation, isLoginWithMFA)
        MFAAction.ON_LOGIN_CLICK -> MFAStep.DURING_LOGIN
        MFAAction.ON_LOGIN_ISSUE -> MFAStep.LOGIN_ERROR
        MFAAction.ON_AUTHENTICATION_INFO -> MFAStep.LOGIN
        MFAAction.AUTHENTICATED -> navigationUseCase.getOtpValidationStep()
        MFAAction.ON_CONFIGURE_NUMBER_CONTINUE -> MFAStep.LANDING
        MFAAction.INSERT_NUMBER_MANUALLY -> navigationUseCase.toStep(operation)
        MFAAction.VALIDATE_OTP -> MFAStep.OTP_VALIDATION
        MFAAction.SETUP_NUMBER -> MFAStep.NUMBER_SELECTION_PROTECTED
        MFAAction.SEND_ME_CODE_TO_ANOTHER_NUMBER -> navigationUseCase.getNumberSelectionStep()
        // Both actions share the enrollment step for the current operation.
        MFAAction.AFTER_VALIDATION, MFAAction.AFTER_MAIN_NUMBER_UPDATE -> navigationUseCase.toStepForEnrollment(operation)
        MFAAction.MAX_AUTHORIZED_NUMBERS_ERROR -> MFAStep.SUMMARY_MAX_AUTHORIZED_NUMBERS
        MFAAction.DUPLICATED_NUMBER -> MFAStep.SUMMARY_DUPLICATED_NUMBER
        MFAAction.GENERIC_ERROR -> MFAStep.SUMMARY_GENERIC_ERROR
        MFAAction.QUIT -> MFAStep.LEAVE_FLOW
        // No history is kept here; BACK always yields ON_STEP_BEFORE, whatever the current step.
        MFAAction.BACK -> MFAStep.ON_STEP_BEFORE
        MFAAction.END -> MFAStep.FLOW_COMPLETED
    }
}

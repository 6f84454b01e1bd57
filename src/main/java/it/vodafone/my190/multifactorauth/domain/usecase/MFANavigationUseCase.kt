package it.vodafone.my190.multifactorauth.domain.usecase

import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getMfaMaxFactors
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation.*
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep.*
import it.vodafone.my190.multifactorauth.utils.EnrollmentStatusMFA

class MFANavigationUseCase(
    private val userUseCase: UserUseCase,
) {

    companion object{
        private val className = MFANavigationUseCase::class.simpleName
    }

    private fun isBelowAuthorizedNumbersLimit(): Boolean {
        val authorizedNumbers = getMfaMaxFactors()
        // A null factor list counts as zero factors.
        val authorizedFactor = userUseCase.mfaUserInfo.factors?.size ?: 0
        // The comparison is strict: with a limit of 3, a user with 3 factors is at the limit and
        // gets false.
        return authorizedFactor < authorizedNumbers
    }

    // This is a utility method that converts an MFAOperation value to an
    // MFAStep value, which is used to navigate to a specific step in the
    // multi-factor authentication process.
    fun toStep(operation: MFAOperation): MFAStep {
        return when (operation) {
            // Any operation other than ADD_NUMBER leads to OTHER_NUMBER_SUBSCRIPTION.
            PROTECTED -> OTHER_NUMBER_SUBSCRIPTION
            ADD_NUMBER -> OTHER_NUMBER_ADD
            else -> OTHER_NUMBER_SUBSCRIPTION
        }
    }

    // This method returns the step that closes the enrollment for a given
    // operation. It takes an operation
    // (PROTECTED, ADD_NUMBER, UPDATE_MAIN_NUMBER) and returns the step
    // (FLOW_COMPLETED, SUMMARY_ACTIVATION, SUMMARY_SETTINGS_ADD_NUMBER or
    // SUMMARY_SETTINGS_CHANGE_NUMBER)
    fun toStepForEnrollment(operation: MFAOperation): MFAStep{
        // These when blocks have no else branch, so a new operation or enrollment status must be
        // mapped here or the code will not compile.
        return when (operation) {
            PROTECTED -> when(userUseCase.mfaUserInfo.status) {
                EnrollmentStatusMFA.VALIDATED -> FLOW_COMPLETED
                EnrollmentStatusMFA.NO_ENROLLED, EnrollmentStatusMFA.PENDING, EnrollmentStatusMFA.CREATED -> SUMMARY_ACTIVATION
            }
            ADD_NUMBER -> SUMMARY_SETTINGS_ADD_NUMBER
            UPDATE_MAIN_NUMBER -> SUMMARY_SETTINGS_CHANGE_NUMBER
        }
    }

    // This function returns the path to the OTP validation step for the
    // current state of MFAUSerInfo. The correct path depends on whether the
    // user status is VALIDATED, NO_ENROLLED, PENDING or CREATED. The
    // statuses differ in the branching they return:
    //
    // - VALIDATED: OTP_VALIDATION
    // - NO_ENROLLED, PENDING, CREATED: INFO_STEP
    fun getOtpValidationStep(): MFAStep = when(userUseCase.mfaUserInfo.status) {
        EnrollmentStatusMFA.VALIDATED -> OTP_VALIDATION
        EnrollmentStatusMFA.NO_ENROLLED, EnrollmentStatusMFA.PENDING, EnrollmentStatusMFA.CREATED -> INFO_STEP
    }

    // This method returns the step to use to select the number for OTP
    // validation based on the user enrollment status. The current
    // user status is obtained from the userUseCase.mfaUserInfo object.
    fun getNumberSelectionStep() = when(userUseCase.mfaUserInfo.status) {
        EnrollmentStatusMFA.VALIDATED -> NUMBER_SELECTION_AUTHORIZED
        EnrollmentStatusMFA.NO_ENROLLED, EnrollmentStatusMFA.PENDING, EnrollmentStatusMFA.CREATED -> POP_TO_NUMBER_SELECTION
    }

    // This is the main function used to get the next step of the MFA process.
    // It takes in two parameters - the operation being performed and a boolean
    // indicating whether the login was completed with MFA. Based on the values
    // of these parameters, the function returns the next step of the process.
    // For PROTECTED, a postpaid user or a login with MFA goes on to the step
    // given by getOtpValidationStep(); any other user gets INFO_STEP.
    fun getNextStep(operation: MFAOperation, isLoginWithMFA: Boolean): MFAStep {
        val user = userUseCase.user

        return when(operation) {
            PROTECTED -> when (user.isPostpaid || isLoginWithMFA) {
                true -> getOtpValidationStep()
                false -> INFO_STEP
            }
            // Below the factor limit the user can pick a number to add; otherwise the max-numbers
            // summary is shown instead.
            ADD_NUMBER -> when (isBelowAuthorizedNumbersLimit()) {
                true ->  NUMBER_SELECTION_ADD_NUMBER
                false -> SUMMARY_MAX_AUTHORIZED_NUMBERS
            }
            // Changing the main number always goes to number selection, whatever the user status
            // or factor count.
            UPDATE_MAIN_NUMBER -> NUMBER_SELECTION_UPDATE_MAIN_NUMBER
        }

    }

}

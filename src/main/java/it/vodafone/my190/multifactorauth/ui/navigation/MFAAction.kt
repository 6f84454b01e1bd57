/*
 * Enumerates the actions of the MFA flow; MFANavigationEventOtpSending.NumberAddingError carries
 * one of these as its errorAction.
 */
package it.vodafone.my190.multifactorauth.ui.navigation

enum class MFAAction {
    START,
    INSERT_NUMBER_MANUALLY,
    ON_AUTHENTICATION_INFO,
    BACK,
    AUTHENTICATED,
    ON_LOGIN_CLICK,
    ON_LOGIN_ISSUE,
    VALIDATE_OTP,
    SETUP_NUMBER,
    SEND_ME_CODE_TO_ANOTHER_NUMBER,
    ON_CONFIGURE_NUMBER_CONTINUE,
    MAX_AUTHORIZED_NUMBERS_ERROR,
    DUPLICATED_NUMBER,
    GENERIC_ERROR,
    QUIT,
    AFTER_VALIDATION,
    AFTER_MAIN_NUMBER_UPDATE,
    END
}

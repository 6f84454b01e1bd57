package com.ixvoza.idsdk.id.constants

/**
 * Result codes the SDK hands to the host in Result.code (200 is success). Several names stand for
 * the same code: GENERAL_ERROR 5001 covers every general or server failure, and the biometric
 * prompt errors are passed on in Result.subCode.
 */
object ErrorCode {
    const val GENERAL_ERROR = 5001
    const val GENERAL = GENERAL_ERROR
    const val GENERIC_ERROR = GENERAL_ERROR
    const val generic = GENERAL_ERROR
    const val genericError = GENERAL_ERROR
    const val FAILURE = GENERAL_ERROR
    const val UNKNOWN = GENERAL_ERROR
    const val API_FAILURE = GENERAL_ERROR
    const val serverError = GENERAL_ERROR

    const val NO_INTERNET = 5002
    const val NO_CONNECTION = NO_INTERNET

    const val IN_PROGRESS = 5003
    const val IDSDK_IN_PROGRESS = IN_PROGRESS
    const val INIT_IN_PROGRESS_CODE = IN_PROGRESS

    const val CERT_PINNING = 5004

    /** The user left the login web view with the back button. */
    const val USER_ABORTED = 5005

    const val CANCELLED = 5006
    const val cancelled = CANCELLED
    const val CANCELLED_CODE = CANCELLED

    const val AUTH_FAILED = 5007
    const val AUTHORIZATION_TIMEOUT = 5008
    const val ACR_NOT_ALLOWED = 5009
    const val LOA_KEY_ERROR = 5010
    const val DEVICE_ROOTED_CODE = 5011

    const val BIOMETRIC_SETUP_FAILED = 5012
    const val BIOMETRIC_SETUP_ERROR = BIOMETRIC_SETUP_FAILED
    const val biometricError = BIOMETRIC_SETUP_FAILED

    const val BIOMETRIC_NEGATIVE_BUTTON = 5013
    const val negativeButton = BIOMETRIC_NEGATIVE_BUTTON
    const val BIOMETRIC_USER_CANCELED = 5014
    const val userCanceled = BIOMETRIC_USER_CANCELED
    const val BIOMETRIC_NO_BIOMETRICS = 5015
    const val noBiometrics = BIOMETRIC_NO_BIOMETRICS
    const val BIOMETRIC_CANCELED = 5016
    const val promptCanceled = BIOMETRIC_CANCELED
    const val BIOMETRIC_LOCKOUT = 5017
    const val lockout = BIOMETRIC_LOCKOUT
    const val BIOMETRIC_LOCKOUT_PERMANENT = 5018
    const val lockoutPermanent = BIOMETRIC_LOCKOUT_PERMANENT
}

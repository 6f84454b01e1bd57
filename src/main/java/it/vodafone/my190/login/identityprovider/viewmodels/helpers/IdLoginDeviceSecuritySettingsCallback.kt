package it.vodafone.my190.login.identityprovider.viewmodels.helpers

/**
 * Callback invoked when the user returns from the device-security or biometric settings screen.
 */
internal fun interface IdLoginDeviceSecuritySettingsCallback {
    /**
     * Fires only when settings return RESULT_OK or RESULT_CANCELED.
     */
    fun onSettingsReturned()
}

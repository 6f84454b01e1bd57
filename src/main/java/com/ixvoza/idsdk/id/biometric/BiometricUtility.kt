/*
 * Wraps androidx BiometricManager status queries. One function reports whether strong biometrics
 * are enrolled, and the other whether biometric hardware is present and available.
 */
package com.ixvoza.idsdk.id.biometric

import android.content.Context
import android.util.Log
import androidx.biometric.BiometricManager

internal object BiometricUtility {
    @JvmStatic
    fun isBiometricEnrolled(context: Context?): Boolean {
        val biometricManager = BiometricManager.from(context!!)
        Log.d(
            "idsdk",
            "isBiometricEnrolled() : " +
                biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG),
        )
        // This returns true for every status except BIOMETRIC_ERROR_NONE_ENROLLED, so, for
        // example, BIOMETRIC_ERROR_NO_HARDWARE also yields true.
        return biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG,
        ) != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    @JvmStatic
    fun canAuthenticate(context: Context?): Boolean {
        val biometricManager = BiometricManager.from(context!!)
        Log.d("idsdk", "idsdk canAuthenticate(): " + biometricManager.canAuthenticate())
        // Each comparison makes a fresh canAuthenticate() query with no authenticator argument.
        if (biometricManager.canAuthenticate() ==
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        ) {
            return false
        }
        if (biometricManager.canAuthenticate() ==
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        ) {
            return false
        }

        // Any status other than the two hardware errors and -1 returns true, including
        // BIOMETRIC_ERROR_NONE_ENROLLED.
        return biometricManager.canAuthenticate() != -1
    }
}

package it.vodafone.my190.login.identityprovider.viewmodels.helpers

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import it.vodafone.my190.login.identityprovider.data.IdentityProvider

/**
 * Helper delegate that encapsulates the ActivityResult logic for navigating to the Android
 * device-security / biometric settings screen and reacting when the user returns.
 */
internal class IdLoginDeviceSecuritySettingsDelegate(
    fragment: Fragment,
    private val identityProvider: IdentityProvider,
    private val idLoginDeviceSecuritySettingsCallback: IdLoginDeviceSecuritySettingsCallback,
) {
    /**
     * Registered at construction, so the delegate must be built while the fragment initializes;
     * later registration is rejected.
     */
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
            // Returning via back usually yields RESULT_CANCELED, so both codes count as a return;
            // any other code is ignored.
            idLoginDeviceSecuritySettingsCallback.onSettingsReturned()
        }
    }

    /**
     * Opens the appropriate Android settings screen:
     * - Biometric enrollment flow (strong authenticators only) when the provider reports `false` on API 30+.
     * - General security settings otherwise.
     */
    fun openDeviceSecuritySettings() {
        // The intent is chosen only after isBiometricEnrolled reports back.
        identityProvider.isBiometricEnrolled { isEnabled ->
            val intent = if (!isEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // ACTION_BIOMETRIC_ENROLL exists only from API 30, hence the SDK check.
                Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                    )
                }
            } else {
                Intent(Settings.ACTION_SECURITY_SETTINGS)
            }

            launcher.launch(intent)
        }
    }
}

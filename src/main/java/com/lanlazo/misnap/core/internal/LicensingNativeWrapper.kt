package com.lanlazo.misnap.core.internal

import android.util.Log

/**
 * Class containing the APIs for verifying a license.
 */
class LicensingNativeWrapper {

    /**
     * Check if the license has expired.
     *
     * @param license The license key.
     * @return Whether the license has expired.
     */
    fun isLicenseExpired(license: String) = checkIsExpired(license)

    /**
     * Verify that the license is valid for the feature.
     *
     * @param license The license key.
     * @param featureName The name of the feature.
     * @return Whether the feature is in the license.
     */
    fun isFeatureLicensed(
        license: String,
        featureName: String
    ) = checkLicense(
        license,
        featureName
    )

    /**
     * These resolve only after loadNativeLibrary returns true; calling them before that throws
     * UnsatisfiedLinkError.
     */
    private external fun checkIsExpired(license: String): Boolean

    private external fun checkLicense(
        license: String,
        featureName: String
    ): Boolean

    /**
     * Load the native library.
     *
     * @return Whether loading the native library was successful.
     */
    fun loadNativeLibrary(): Boolean {
        // A missing or unloadable library is reported as false rather than thrown; any other error
        // still propagates to the caller.
        return try {
            System.loadLibrary("LicenseVerifier")
            true
        } catch (e: UnsatisfiedLinkError) {
            Log.e("LicensingInternal", "Unable to load licensing library", e)
            false
        }
    }
}

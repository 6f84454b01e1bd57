/*
 * Stand-in for the MiSnap SDK's licence utility (the SDK's own class is not in the tree and no registry serves it).
 * The licence is checked only by the SDK's native verifier (LicensingNativeWrapper); that library is not on this
 * machine, so every licence is refused here: the check stays in force.
 */
package com.lanlazo.misnap.core

import com.lanlazo.misnap.core.internal.LicensingNativeWrapper

/**
 * Licence checks, done by the SDK's native licence verifier. A licence that cannot be verified (blank, or the
 * verifier library is not on the device) is refused with a LicenseException.
 */
object LicenseUtil {
    private val verifier = LicensingNativeWrapper()
    private val verifierLoaded: Boolean by lazy { verifier.loadNativeLibrary() }

    private fun requireVerifiable(license: String) {
        if (license.isBlank()) throw LicenseException("No license provided")
        if (!verifierLoaded) throw LicenseException("License could not be verified")
    }

    @JvmStatic
    fun isLicenseExpired(license: String): Boolean {
        requireVerifiable(license)
        return verifier.isLicenseExpired(license)
    }

    /** Throws unless the licence covers the feature. */
    @JvmStatic
    fun checkFeature(license: String, featureId: String) {
        requireVerifiable(license)
        if (!verifier.isFeatureLicensed(license, featureId)) {
            throw LicenseException("License does not cover $featureId")
        }
    }

    /** Throws unless the licence is valid and not expired. */
    @JvmStatic
    fun isLicensed(license: String): Boolean {
        if (isLicenseExpired(license)) throw LicenseException("License expired")
        return true
    }
}

/*
 * isRooted runs its checks in order and stops at the first hit, so the file probes and package
 * lookups run only when earlier checks fail. Nothing is cached, and every call repeats the work.
 */
package it.vodafone.my190.utils.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Tells whether the device looks rooted: a test-keys build, an su binary on one of the usual
 * paths, or a root manager app installed.
 */
class RootDetection(private val context: Context) {

    fun isRooted(): Boolean = hasTestKeys() || hasSuBinary() || hasRootManagementApp()

    /**
     * Build.TAGS can be null; comparing with == true turns that case into false.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    /**
     * Only the existence of "su" under each directory is tested, not whether it can be run.
     */
    private fun hasSuBinary(): Boolean = SU_PATHS.any { File(it, "su").exists() }

    private fun hasRootManagementApp(): Boolean = ROOT_APPS.any { packageName ->
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not found, which
            // is mapped to false.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"
        )
        val ROOT_APPS = listOf(
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su"
        )
    }
}

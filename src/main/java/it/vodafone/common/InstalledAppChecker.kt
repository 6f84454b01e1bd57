/*
 * Tells whether a package can be launched on this device by asking the package manager for its
 * launch intent.
 */
package it.vodafone.common

import android.content.Context

@Suppress("SwallowedException", "TooGenericExceptionCaught")
class InstalledAppChecker(private val context: Context) {
    companion object {
        private val TAG: String? = InstalledAppChecker::class.simpleName
    }

    fun isAppInstalled(applicationId: String?): Boolean {
        var installed = false
        if (applicationId != null) {
            try {
                // Null or empty IDs give false without any lookup, and a package installed without
                // a launcher activity also gives false.
                if (
                    (
                        applicationId.ifEmpty {
                            null
                        }
                    ) != null &&
                    context.packageManager.getLaunchIntentForPackage(applicationId) != null
                ) {
                    installed = true
                }
            } catch (ex: Exception) {
                // Any exception from the lookup is logged as a warning and the result stays false.
                MyVFLog.w(
                    TAG,
                    ex.message,
                    ex,
                )
            }
        }
        return installed
    }
}

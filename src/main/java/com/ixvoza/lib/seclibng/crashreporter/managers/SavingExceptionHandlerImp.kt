/*
 * Handles an exception by building a CrashModel from the thread and throwable. The model is saved
 * through CrashStorageManager only when it passes the module whitelist check. The model is always
 * built before the check, even when it is then dropped.
 */
package com.ixvoza.lib.seclibng.crashreporter.managers

import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashModelBuilder
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashStorageManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.SavingExceptionHandler
import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

internal class SavingExceptionHandlerImp(
    private val logger: Logger,
    private val crashStorageManager: CrashStorageManager,
    private val crashModelBuilder: CrashModelBuilder,
) : SavingExceptionHandler {

    companion object {
        const val TAG = "CrashReportManager"
    }

    // No whitelist stored means every crash is kept; an empty one means none is.
    private suspend fun isWhitelisted(model: CrashModel): Boolean =
        crashStorageManager.getWhitelistedModules()
            ?.run {
                when {
                    isEmpty() -> false
                    // A crash is kept when a crashed thread has a frame whose library contains any
                    // whitelisted entry as a substring. For example, {"net"} matches "com.net.x".
                    // A null thread list, stack or library counts as no match.
                    model.threads?.any { thread ->
                        thread.crashed && thread.stack?.any { trace ->
                            any { module -> trace.library?.contains(module) == true }
                        } == true
                    } == true -> true;
                    else -> false;
                }
            }
            ?: true

    private fun logVerbose(message: String) = logger.logVerbose(TAG, message)
    override suspend fun logException(thread: Thread, throwable: Throwable) {
        logVerbose("ReportCrash Started")
        // The third argument marks this model as a crash.
        crashModelBuilder.createCrash(thread, throwable, true).run {
            if (isWhitelisted(this@run)) {
                logVerbose("Crash is being saved ...")
                crashStorageManager
                    .insertCrash(this@run)
            }
        }
    }

}

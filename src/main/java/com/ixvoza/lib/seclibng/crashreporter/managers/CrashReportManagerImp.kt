/*
 * Coordinates crash reporting by routing uncaught exceptions to a saving handler, and by
 * submitting stored crashes and handled exceptions over the network. It registers itself with
 * CrashHandler, which can then call onExceptionCaught. Stored crashes are sent only after
 * onHomeDocReceived. Handled exceptions are sent right away, and one whose submission fails waits
 * in an in-memory queue until a later submission succeeds. All storage and network work runs in
 * coroutines launched on the injected dispatcher, which defaults to IO.
 */
package com.ixvoza.lib.seclibng.crashreporter.managers

import androidx.annotation.VisibleForTesting

import com.ixvoza.lib.seclibng.crashreporter.CrashHandler
import com.ixvoza.lib.seclibng.crashreporter.components.CrashReportConfiguration
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashModelBuilder
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashNetworkManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashReportManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashStorageManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.SavingExceptionHandler
import com.ixvoza.lib.seclibng.crashreporter.interfaces.UncaughtExceptionListener
import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.launchCoroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class CrashReportManagerImp(
    private val logger: Logger,
    private val crashReportConfiguration: CrashReportConfiguration,
    private val crashNetworkManager: CrashNetworkManager,
    private val savingExceptionHandler: SavingExceptionHandler,
    private val crashModelBuilder: CrashModelBuilder,
    private val crashStorageManager: CrashStorageManager,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CrashReportManager, UncaughtExceptionListener {
    /**
     * Holds handled exceptions whose submission failed. The queue grows only in the onError path
     * and shrinks by one after each successful exception submission.
     */
    @VisibleForTesting
    val exceptions: ArrayDeque<CrashModel>

    /**
     * Starts true. While false, uncaught exceptions are not saved, even with reporting enabled.
     */
    @VisibleForTesting
    var smapiStatus: Boolean = true

    init {
        setCrashReportingWhiteList(crashReportConfiguration.whiteListedModules)
        exceptions = ArrayDeque()
        // Registering here is what lets onExceptionCaught be called at all.
        CrashHandler.addListener(this)
    }

    private fun addNewException(crashModel: CrashModel) {
        exceptions.addLast(crashModel)
    }

    private fun clearDataBase() = launchCoroutine(coroutineDispatcher) {
        crashStorageManager.deleteAllCrashes()
    }

    private fun logVerbose(message: String) = logger.logVerbose(TAG, message)

    private fun popException(): CrashModel? = exceptions.removeFirstOrNull()

    private suspend fun submitCrash(
        crashModel: CrashModel,
        onError: (Throwable) -> Unit = {},
        onSuccess: suspend (Int) -> Unit
    ) {
        // With no stored submit URL, nothing is sent and neither callback runs. A popped exception
        // is then neither re-queued nor followed by another pop.
        crashStorageManager.getSubmitCrashUrl()
            ?.let { submitCrashUrl ->
                crashNetworkManager.submitCrash(
                    url = submitCrashUrl,
                    crashModel = crashModel,
                    onError = onError,
                    success = onSuccess
                )
            }
    }

    private fun submitException(exception: CrashModel) =
        launchCoroutine(coroutineDispatcher) {
            // Example: A fails, so the queue is [A]. Later B succeeds, so A is popped and resent.
            // If A fails again, it goes back to the end of the queue.
            submitCrash(
                exception,
                onError = {
                    // Keep the exception queued so it can be submitted later
                    addNewException(exception)
                },
                onSuccess = { code ->
                    logVerbose("Log exception Response code:$code")
                    checkIfThereAreExceptionsExist()
                }
            )
        }


    @VisibleForTesting
    fun checkIfThereAreCrashesExist() = launchCoroutine(coroutineDispatcher) {
        // Only one model is submitted, but a success deletes every stored crash. On error, nothing
        // is deleted, so the crash is tried again on the next onHomeDocReceived.
        crashStorageManager.getCrashes()
            ?.let { crashModel ->
                submitCrash(
                    crashModel,
                    onSuccess = { code ->
                        logVerbose("Submit crash Response code:$code")
                        crashStorageManager.deleteAllCrashes()
                    }
                )
            }
    }

    @VisibleForTesting
    fun checkIfThereAreExceptionsExist() {
        popException()?.let { exception ->
            submitException(exception)
        }
    }

    override fun disableCrashReporting() {
        crashReportConfiguration.enableCrashReporting = false
        // Disabling also wipes any crashes already stored, so re-enabling does not send them.
        clearDataBase()
    }

    override fun logException(throwable: Throwable) =
        launchCoroutine(coroutineDispatcher) {
            try {
                crashModelBuilder.createCrash(Thread.currentThread(), throwable, false)
                    .let { crashModel ->
                        submitException(crashModel)
                    }
            } catch (e: Exception) {
                // This calls the private String overload, so build failures are logged instead of
                // being resubmitted as exceptions.
                logException("Error while logging the exception event:$e")
            }
        }

    override suspend fun onExceptionCaught(thread: Thread, throwable: Throwable) {
        // Both the smapi status and the configuration flag must be true for the crash to be saved.
        if (smapiStatus && crashReportConfiguration.enableCrashReporting) {
            savingExceptionHandler.logException(thread, throwable)
        }
    }

    override fun onHomeDocReceived() {
        checkIfThereAreCrashesExist()
    }

    override fun onSmapiStatusChanged(smapiStatus: Boolean) {
        this.smapiStatus = smapiStatus
        // A true status only re-enables saving. It does not resubmit anything.
        if (!smapiStatus) clearDataBase()
    }

    override fun setCrashReportingWhiteList(whitelistedModules: Set<String>?) {
        // The call is fire-and-forget, and a null set is handed to storage unchanged.
        launchCoroutine(coroutineDispatcher) {
            crashStorageManager.setWhitelistedModules(whitelistedModules)
        }
    }

    override fun startCrashReporting() {
        crashReportConfiguration.enableCrashReporting = true
    }

    private fun logException(message: String) = logger.logException(TAG, message)

    companion object {
        const val TAG = "CrashReportManager"
    }
}

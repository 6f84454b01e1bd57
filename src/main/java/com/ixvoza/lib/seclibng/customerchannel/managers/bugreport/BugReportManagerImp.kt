/*
 * Runs the bug-report feature. On construction it starts watching storage for attachment report
 * ids and for the report count, registers itself for shake events, copies the configured
 * invocation event and may show a one-time welcome message. User-facing actions are gated by two
 * flags: the SMAPI status held here and enableBugReport in the shared configuration. Disabling
 * either one stops invocation and deletes the stored reports. Launching the report screen first
 * screenshots the current activity into a static field that getBitmap returns.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.common.observe
import com.ixvoza.lib.seclibng.customerchannel.components.configration.BugReportConfiguration
import com.ixvoza.lib.seclibng.customerchannel.interfaces.BugReportManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerStorageManager
import com.ixvoza.lib.seclibng.customerchannel.interfaces.InvocationEventHandler
import com.ixvoza.lib.seclibng.customerchannel.interfaces.ShakeDetectorHandler
import com.ixvoza.lib.seclibng.customerchannel.ui.BugReportActivity
import com.ixvoza.lib.seclibng.customerchannel.utils.takeScreenshot
import com.ixvoza.lib.seclibng.utilities.launchCoroutine
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.ActivityDetailsManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged

@SuppressLint("StaticFieldLeak")
internal class BugReportManagerImp(
    private val logger: Logger,
    private val bugReportConfiguration: BugReportConfiguration,
    private val customerStorageManager: CustomerStorageManager,
    private val submitBugReportHandlerImp: SubmitBugReportHandlerImp,
    private val uploadAttachmentHandler: UploadAttachmentsHandlerImp,
    private val welcomeMessageHandlerImp: WelcomeMessageHandlerImp,
    private val activityDetailsManager: ActivityDetailsManager,
    private val invocationEventHandlerImp: InvocationEventHandler,
    shakeDetectorHandler: ShakeDetectorHandler,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BugReportManager, OnShakeDetectedListener {
    /**
     * The bitmap lives in the companion, so it is shared by every instance and is replaced on each
     * launch.
     */
    companion object {
        internal val TAG = BugReportManagerImp::class.java.name
        fun getBitmap()=bitmap
        // Screenshot of the current activity, taken when the bug report screen is launched
        private var bitmap: Bitmap? = null
    }

    /**
     * Starts as true, so features work until onSmapiStatusChanged(false) is received.
     */
    private var smapiStatus: Boolean = true

    /**
     * checkWelcomeMessage reads the flags as they are at construction, after the storage listeners
     * are running.
     */
    init {
        listenForDatabaseAttachments()
        listenForDatabaseReports()
        shakeDetectorHandler.register(this)
        invocationEventHandlerImp.invocationEvent = bugReportConfiguration.invocationEvent
        checkWelcomeMessage()
    }

    override fun launchBugReportScreen() = launchBugReport()

    @VisibleForTesting
    fun checkWelcomeMessage() {
        // The storage read is a suspend call, so it runs on coroutineDispatcher and only the UI
        // step switches to Main.
        if (smapiStatus && bugReportConfiguration.enableBugReport) {
            CoroutineScope(coroutineDispatcher).launch {
                if (customerStorageManager.getWelcomeMessageStatus()) {
                    logVerbose("Welcome message shown before")
                } else if (!bugReportConfiguration.enableWelcomeMessage) {
                    logVerbose("Welcome message is disabled")
                } else {
                    // The status is saved before the message is shown, so it counts as shown even
                    // if showing fails. For example, a stored false with the welcome message
                    // enabled writes true, then shows it.
                    setWelcomeMessageStatus(true)
                    withContext(Dispatchers.Main) { showWelcomeMessage() }
                }
            }
        }
    }

    override fun disableBugReport() {
        bugReportConfiguration.enableBugReport = false
        clearDataBase()
    }

    override fun enableBugReport() {
        bugReportConfiguration.enableBugReport = true
        // Re-enabling shows the welcome message only if storage says it was never shown.
        checkWelcomeMessage()
    }

    override fun enableWelcomeMessage(enable: Boolean) {
        bugReportConfiguration.enableWelcomeMessage = enable
    }

    override fun isBugReportEnabled(): Boolean = bugReportConfiguration.enableBugReport

    override fun isWelcomeMessageEnabled(): Boolean = bugReportConfiguration.enableWelcomeMessage

    private fun clearDataBase() {
        // Invocation stops at once, while the report deletion finishes later on the background
        // dispatcher.
        invocationEventHandlerImp.stop()
        launchCoroutine(coroutineDispatcher){ customerStorageManager.deleteAllBugReports() }
    }

    override fun launchBugReport() {
        // All three conditions must hold. For example, an empty privacyPolicyUrl only logs and
        // opens nothing.
        if (smapiStatus && bugReportConfiguration.enableBugReport && bugReportConfiguration.privacyPolicyUrl.isNotEmpty()) {
            // With no current activity, nothing happens and nothing is logged.
            activityDetailsManager.currentActivity?.apply {
                    bitmap = window.takeScreenshot()
                    Intent(this, BugReportActivity::class.java)
                        .apply { putExtra("privacy_url", bugReportConfiguration.privacyPolicyUrl) }
                        .also(::startActivity)
            }
        } else logVerbose("Cannot Report Bug, feature is disabled or privacy policy url is empty")
    }

    private fun listenForDatabaseAttachments() {
        // Because of distinctUntilChanged, re-emitting the same id list does not upload again.
        // Each new list triggers one upload call per id.
        customerStorageManager
            .getAllAttachmentsHavesReportsIds()
            .distinctUntilChanged()
            .observe(coroutineDispatcher) { allAttachmentsIds ->
                allAttachmentsIds.forEach { bugReportId -> uploadAttachmentHandler.uploadAttachmentsForBugReport(bugReportId) }
            }
    }

    private fun listenForDatabaseReports() {
        // Every emitted count above zero triggers one submission of the oldest report. Zero or
        // negative counts are ignored.
        customerStorageManager.getBugReportsCount()
            .observe(coroutineDispatcher) { reportsCount ->
                logVerbose("Bug report count = $reportsCount")
                if (reportsCount <= 0) return@observe
                submitOldestReport()
            }
    }

    private suspend fun submitOldestReport() {
        // Only one report is requested. An empty result returns without submitting.
        customerStorageManager.getBugReports(1).let { oldestReportsList ->
            val oldestReport = oldestReportsList.firstOrNull() ?: return
            submitBugReportHandlerImp.submitBugReport(oldestReport)
        }
    }

    @VisibleForTesting
    fun logVerbose(message: String) = logger.logVerbose(TAG, message)

    /**
     * Setting the status back to true restores the gate but does not re-run the welcome check.
     */
    override fun onSmapiStatusChanged(status: Boolean) {
        smapiStatus = status
        if (!smapiStatus) clearDataBase()
    }

    override fun setPrivacyPolicyUrl(url: String) {
        bugReportConfiguration.privacyPolicyUrl = url
    }

    @VisibleForTesting
    suspend fun setWelcomeMessageStatus(welcomeMessageStatus: Boolean) = customerStorageManager.setWelcomeMessageStatus(welcomeMessageStatus)

    /**
     * The handler receives the invocation event currently set on the invocation handler. Direct
     * calls are gated by the same flags as the launch path.
     */
    override fun showWelcomeMessage() {
        if (smapiStatus && bugReportConfiguration.enableBugReport) {
            val invocationEvent = invocationEventHandlerImp.invocationEvent
            welcomeMessageHandlerImp.showWelcomeMessage(invocationEvent)
        } else logVerbose("Cannot show Welcome message, feature is disabled or SMAPI is off.")
    }

}

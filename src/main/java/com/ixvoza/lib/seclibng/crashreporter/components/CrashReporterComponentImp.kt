/*
 * Wires up the crash reporting pipeline in start and then forwards each public call to the manager
 * it built. start makes a network manager and a database manager, wraps the database manager in a
 * storage manager, and shares that storage manager and one crash model builder with both a saving
 * exception handler and the report manager. A local broadcast receiver then passes home-doc
 * notices for this trace source on to the manager. Every forwarding method depends on start having
 * run first.
 */
package com.ixvoza.lib.seclibng.crashreporter.components

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixvoza.lib.seclibng.common.dp.DatabaseCreator
import com.ixvoza.lib.seclibng.common.interfaces.BaseManager
import com.ixvoza.lib.seclibng.crashreporter.db.CrashDao
import com.ixvoza.lib.seclibng.crashreporter.db.CrashDatabase
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashReportManager
import com.ixvoza.lib.seclibng.crashreporter.managers.CrashDatabaseManagerImp
import com.ixvoza.lib.seclibng.crashreporter.managers.CrashModelBuilderImp
import com.ixvoza.lib.seclibng.crashreporter.managers.CrashNetworkManagerImp
import com.ixvoza.lib.seclibng.crashreporter.managers.CrashReportManagerImp
import com.ixvoza.lib.seclibng.crashreporter.managers.CrashStorageManagerImp
import com.ixvoza.lib.seclibng.crashreporter.managers.ExceptionThreadsBuildersImp
import com.ixvoza.lib.seclibng.crashreporter.managers.SavingExceptionHandlerImp
import com.ixvoza.lib.seclibng.utilities.components.UtilitiesComponent
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

internal class CrashReporterComponentImp(
    private val application: Application,
    private val crashReportConfiguration: CrashReportConfiguration,
    private val utilities: UtilitiesComponent,
    private val traceSourceId: String,
    private val logger: Logger,
    private val coreSdkVersion: String
) : CrashReporterComponent {

    /**
     * Assigned only in start, so a forwarding call or broadcast that arrives earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var crashReportManager: CrashReportManager

    private val onNotice = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //filter out other notices
            if (intent?.getStringExtra("package-name") != traceSourceId) return

            // Only the home-doc action is handled; any other action passes through the when
            // without effect.
            when (intent?.action) {
                "notify-homedoc-received" -> {
                    crashReportManager.onHomeDocReceived()
                }
            }
        }
    }

    private fun getDatabaseDao(): CrashDao {
        // Each call makes a new creator and database handle keyed by the trace source id; start
        // calls this once.
        val databaseCreator = DatabaseCreator(traceSourceId)
        return databaseCreator.createDatabase(application,
            CrashDatabase::class.java, "crashes-dp", false)
            .crashDao()
    }

    private fun registerBroadcastReceivers() {
        val intentFilter = IntentFilter("notify-homedoc-received")
        LocalBroadcastManager.getInstance(application).registerReceiver(onNotice, intentFilter)
    }

    override fun disableCrashReporting() {
        crashReportManager.disableCrashReporting()
    }

    override fun logException(throwable: Throwable) {
        crashReportManager.logException(throwable)
    }

    override fun onSmapiStatusChanged(isReady: Boolean) {
        crashReportManager.onSmapiStatusChanged(isReady)
    }

    override fun setCrashReportingWhiteList(whitelistedModules: Set<String>?) {
        crashReportManager.setCrashReportingWhiteList(whitelistedModules)
    }

    override fun start(baseManager: BaseManager) {
        // Objects are built in dependency order: storage needs the database manager, and the model
        // builder needs storage.
        val crashNetworkManager = CrashNetworkManagerImp(baseManager)
        val crashDatabaseManager = CrashDatabaseManagerImp(getDatabaseDao())
        val crashStorageManager = CrashStorageManagerImp(baseManager, crashDatabaseManager)
        val exceptionThreadsBuilders = ExceptionThreadsBuildersImp()
        val crashModelBuilder = CrashModelBuilderImp(
            coreSdkVersion,
            exceptionThreadsBuilders,
            utilities.deviceDetailsHandler,
            utilities.applicationDetailsHandler,
            crashStorageManager
        )

        crashReportManager = CrashReportManagerImp(
            logger, crashReportConfiguration, crashNetworkManager,
            SavingExceptionHandlerImp(logger, crashStorageManager, crashModelBuilder),
            crashModelBuilder, crashStorageManager
        )
        // Registered last, so a notice can reach onReceive only after crashReportManager has been
        // assigned.
        registerBroadcastReceivers()
    }

    override fun startCrashReporting() {
        crashReportManager.startCrashReporting()
    }
}

/*
 * Assembles the analytics pipeline for one SDK instance. The timer, custom-event and
 * component-logging use cases exist from construction and publish to eventChannel; everything else
 * is built in start. start must run before any member that reads the lateinit fields, or that read
 * throws. start merges eventChannel with a flow shared across components and hands the result to
 * the analytics manager, together with storage, alarm, flush and save handlers. A local broadcast
 * tagged with this instance's traceSourceId triggers the manager's home-doc handling.
 */
package com.ixvoza.lib.seclibng.analytics.components

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixvoza.lib.seclibng.analytics.db.AnalyticsDatabase
import com.ixvoza.lib.seclibng.analytics.db.RecordDao
import com.ixvoza.lib.seclibng.analytics.enums.EventType
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsManager
import com.ixvoza.lib.seclibng.analytics.interfaces.AppendSessionHandler
import com.ixvoza.lib.seclibng.analytics.interfaces.CustomEventUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.LifeCycleEventUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.LogComponentsUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.NetworkEventUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.SaveEventsHandler
import com.ixvoza.lib.seclibng.analytics.interfaces.TimerUseCase
import com.ixvoza.lib.seclibng.analytics.loggers.AnalyticsLifeCycleLogger
import com.ixvoza.lib.seclibng.analytics.managers.AlarmManagerImpl
import com.ixvoza.lib.seclibng.analytics.managers.AnalyticsDatabaseManagerImp
import com.ixvoza.lib.seclibng.analytics.managers.AnalyticsManagerImp
import com.ixvoza.lib.seclibng.analytics.managers.AnalyticsNetworkManagerImp
import com.ixvoza.lib.seclibng.analytics.managers.AnalyticsStorageManagerImp
import com.ixvoza.lib.seclibng.analytics.managers.AppendSessionHandlerImp
import com.ixvoza.lib.seclibng.analytics.managers.AspectUseCaseImp
import com.ixvoza.lib.seclibng.analytics.managers.BlackListEventsHandlerImp
import com.ixvoza.lib.seclibng.analytics.managers.CustomEventUseCaseImp
import com.ixvoza.lib.seclibng.analytics.managers.EventHeadersHandlerImp
import com.ixvoza.lib.seclibng.analytics.managers.FilteringEventsHandlerImp
import com.ixvoza.lib.seclibng.analytics.managers.FlushEventHandlerImp
import com.ixvoza.lib.seclibng.analytics.managers.LifeCycleEventUseCaseImp
import com.ixvoza.lib.seclibng.analytics.managers.LogComponentsUseCaseImp
import com.ixvoza.lib.seclibng.analytics.managers.NetworkEventUseCaseImp
import com.ixvoza.lib.seclibng.analytics.managers.SaveEventsHandlerImp
import com.ixvoza.lib.seclibng.analytics.managers.TimerUseCaseImp
import com.ixvoza.lib.seclibng.analytics.managers.WhileListEventsHandlerImp
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.setup.AnalyticsConfiguration
import com.ixvoza.lib.seclibng.common.dp.DatabaseCreator
import com.ixvoza.lib.seclibng.common.interfaces.BaseManager
import com.ixvoza.lib.seclibng.common.loggers.LifeCycleEvent
import com.ixvoza.lib.seclibng.utilities.components.UtilitiesComponent
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

import java.net.URL

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.merge

/**
 * eventChannel replays its last 10 events to new collectors and buffers 3200 beyond that. The
 * three delegated use cases share this one channel, so their events reach the manager only through
 * the flow that start builds from it.
 */
internal class AnalyticsComponentImp(
        private val application: Application,
        private val configuration: AnalyticsConfiguration,
        private val utilities: UtilitiesComponent,
        private val lifeCycleEventFlow: Flow<LifeCycleEvent>,
        private val traceSourceId: String,
        private val logger: Logger,
        private val coreSdkVersion: String,
        private val eventChannel: MutableSharedFlow<ChannelEvent> = MutableSharedFlow(replay = 10,
                extraBufferCapacity = 3200),
        private val timerUseCase: TimerUseCase = TimerUseCaseImp(eventChannel),
        private val customEventUseCase: CustomEventUseCase = CustomEventUseCaseImp(eventChannel),
        private val logComponentsUseCase: LogComponentsUseCase = LogComponentsUseCaseImp(eventChannel)
) : AnalyticsComponent, TimerUseCase by timerUseCase, CustomEventUseCase by customEventUseCase, LogComponentsUseCase by logComponentsUseCase {
    /**
     * These are assigned only in start. Reading one earlier throws
     * UninitializedPropertyAccessException, and this affects the status properties and most
     * overrides below.
     */
    private lateinit var networkEventUseCase: NetworkEventUseCase
    private lateinit var lifeCycleEventUseCase: LifeCycleEventUseCase
    private lateinit var analyticsManager: AnalyticsManager
    private lateinit var saveEventsHandler: SaveEventsHandler
    private lateinit var appendSessionHandler: AppendSessionHandler

    private val onNotice: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra yields null here. Null never equals the non-null
            // traceSourceId, so such broadcasts are dropped.
            val senderSDK = intent?.getStringExtra("package-name")

            // Only handle broadcasts addressed to this SDK instance
            if(senderSDK != traceSourceId)
                return

            // Only this action is acted on; any other action that passes the sender check is
            // ignored.
            when (intent?.action) {
                "notify-homedoc-received" -> {
                    analyticsManager.onHomeDocReceived()
                }
            }
        }
    }


    /**
     * Reads straight through to the manager, so it is only valid after start.
     */
    override val analyticsStatus: Boolean
        get() = analyticsManager.analyticsStatus

    /**
     * Backed by the save handler; start seeds it from configuration.trackNetworkEnabled.
     */
    override var networkMonitoredStatus: Boolean
        get() = saveEventsHandler.networkMonitoredStatus
        set(value) {
            saveEventsHandler.networkMonitoredStatus = value
        }

    override var traceIdKey: String
        get() = analyticsManager.traceIdKey
        set(value) {
            analyticsManager.traceIdKey = value
        }

    /**
     * Each SDK instance gets a creator keyed by its own traceSourceId for the database named
     * events-dp. start supplies clearData from the encryption handler.
     */
    private fun getDatabaseDao(clearData: Boolean): RecordDao {
        return DatabaseCreator(traceSourceId)
                .createDatabase<AnalyticsDatabase>(application, AnalyticsDatabase::class.java, "events-dp", clearData)
                .eventDao()
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent through it inside this process. The
     * filter lists the single action that onNotice handles.
     */
    private fun registerBroadcastReceivers() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("notify-homedoc-received")
        LocalBroadcastManager.getInstance(application)
                .registerReceiver(onNotice, intentFilter)
    }

    override fun appendSession(url: URL): URL = appendSessionHandler.appendSession(url)

    /**
     * Both enableAnalytics and disableAnalytics route to the same toggle that start calls with the
     * configured flag. Calling either before start throws, and calling either after start
     * overrides the configuration.
     */
    override fun disableAnalytics(){
        analyticsManager.toggleAnalyticsEnabling(false)
    }
    override fun enableAnalytics(){
        analyticsManager.toggleAnalyticsEnabling(true)
    }

    override fun logNetworkEvent(id: Int, statusCode: Int, responseContentType: String?, responseMessage: String?, error: String?) {
        networkEventUseCase.logNetworkEvent(id, statusCode, responseContentType, responseMessage, error)
    }

    override fun onSmapiStatusChanged(isSmapiOpen: Boolean) {
        analyticsManager.onSmapiStatusChanged(isSmapiOpen)
    }

    /**
     * Objects are built in dependency order: the DAO feeds the database manager, storage wraps the
     * database manager, and the list, filtering and save handlers all take storage. Moving a step
     * above the value it needs would read an unassigned lateinit or an undefined local.
     */
    override fun start(baseManager: BaseManager) {
        registerBroadcastReceivers()

        lifeCycleEventUseCase =  LifeCycleEventUseCaseImp(eventChannel)
        val analyticsNetworkManager = AnalyticsNetworkManagerImp(baseManager)

        val databaseDao: RecordDao = getDatabaseDao(utilities.dataEncryptionHandler.clearData)

        val databaseManager = AnalyticsDatabaseManagerImp(
                databaseDao,
                utilities.dataEncryptionHandler)

        val headersHandler = EventHeadersHandlerImp(
                coreSdkVersion,
                utilities.deviceDetailsHandler,
                baseManager,
                utilities.applicationDetailsHandler)
        appendSessionHandler = AppendSessionHandlerImp(baseManager, utilities.deviceDetailsHandler)
        val storageManager = AnalyticsStorageManagerImp(baseManager, databaseManager)
        networkEventUseCase = NetworkEventUseCaseImp(eventChannel, storageManager)
        // This assignment replaces a value held by AspectUseCaseImp itself, so the most recent
        // start decides the logger for every user of that class.
        AspectUseCaseImp.logger = utilities.sharedLogger

        // Both list handlers read from the same storage manager. The filtering handler combines
        // them and is passed to the save handler.
        val blackListEventsHandler = BlackListEventsHandlerImp(logger, storageManager)
        val whileListEventsHandler = WhileListEventsHandlerImp(logger, storageManager)
        val filteringEventsHandler = FilteringEventsHandlerImp(blackListEventsHandler, whileListEventsHandler)
        saveEventsHandler = SaveEventsHandlerImp(
                logger,
                filteringEventsHandler,
                utilities.networkTypeHandler,
                utilities.activityDetailsManager,
                storageManager)

        val flushEventHandler = FlushEventHandlerImp(logger, headersHandler, analyticsNetworkManager, storageManager)
        val alarmManagerImpl = AlarmManagerImpl(logger)

        //Merge Events send from SDK and Events send from other SDKs with Analytics Component
        val flow = merge(eventChannel.asSharedFlow(), AnalyticsSharedComponent.sharedFlow)
        // Because eventChannel replays 10, up to the last 10 events emitted by the delegated use
        // cases before start still appear to a collector of this merged flow.
        analyticsManager = AnalyticsManagerImp(logger,
                storageManager,
                alarmManagerImpl,
                flushEventHandler,
                saveEventsHandler,
                flow)

        // This goes through the property setter, so saveEventsHandler must already be assigned
        // above.
        networkMonitoredStatus = configuration.trackNetworkEnabled

        // Applies the configured flag; AnalyticsRegister sets it to true when the setup entry
        // carries no flag.
        analyticsManager.toggleAnalyticsEnabling(configuration.analyticsComponentEnabled)

        // The lifecycle logger is created only when lifecycle tracking is configured, and it is
        // not kept in a field. It receives the lifecycle flow and the use case that writes to
        // eventChannel.
        if(configuration.trackLifeCycleEnabled) {
            AnalyticsLifeCycleLogger(logger, configuration.trackFragmentsEnabled,
                    lifeCycleEventFlow,
                    utilities.activityDetailsManager,
                    lifeCycleEventUseCase)
        }
    }

    override fun startNetworkEvent(id: Int, url: String, httpType: String, requestHeaders: Map<String, String>) {
        networkEventUseCase.startNetworkEvent(id, url, httpType, requestHeaders)
    }

    /**
     * Forwards explicitly to the same object that the class-level delegation already uses.
     */
    override fun logComponents(components: Map<String, String>): Boolean {
        return logComponentsUseCase.logComponents(components)
    }

    override fun logCustomEvent(eventType: EventType, eventElement: String, eventDescription: String, pageName: String?, subPageName: String?, customFields: Map<String, String>?) {
        customEventUseCase.logCustomEvent(eventType, eventElement, eventDescription, pageName, subPageName, customFields)
    }

    override fun startTimer(eventElement: String, id: Int, startTime: Long) {
        timerUseCase.startTimer(eventElement, id, startTime)
    }

    override fun stopTimer(id: Int, endTime: Long) {
        timerUseCase.stopTimer(id, endTime)
    }
}

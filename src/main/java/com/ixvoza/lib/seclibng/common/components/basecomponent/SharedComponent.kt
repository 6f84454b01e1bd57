/*
 * Holds process-wide services that BaseComponent instances share: utilities, a broadcast sender,
 * shared storage and two lifecycle loggers fed one replaying event flow. createInstance must run
 * before getInstance returns non-null.
 */
package com.ixvoza.lib.seclibng.common.components.basecomponent

import android.app.Application

import com.ixvoza.lib.seclibng.common.interfaces.BroadcastSender
import com.ixvoza.lib.seclibng.common.interfaces.SharedStorageManager
import com.ixvoza.lib.seclibng.common.loggers.ActivityLifeCycleLogger
import com.ixvoza.lib.seclibng.common.loggers.AppStateLifeCycleLogger
import com.ixvoza.lib.seclibng.common.loggers.LifeCycleEvent
import com.ixvoza.lib.seclibng.common.managers.BroadcastSenderImp
import com.ixvoza.lib.seclibng.common.managers.SharedStorageManagerImp
import com.ixvoza.lib.seclibng.utilities.components.UtilitiesComponent

import kotlinx.coroutines.flow.MutableSharedFlow

internal class SharedComponent private constructor(application: Application)  {
    val coreSdkVersion: String = "7.0.0"

    val utilitiesComponent: UtilitiesComponent = UtilitiesComponent.getUtilitiesComponent(application)

    val broadcastSender: BroadcastSender = BroadcastSenderImp(application)

    /**
     * Replays the last five events, so a collector that starts after early lifecycle callbacks
     * still sees them.
     */
    val lifeCycleEventChannel: MutableSharedFlow<LifeCycleEvent> = MutableSharedFlow(replay = 5)

    val sharedStorage: SharedStorageManager = SharedStorageManagerImp

    /**
     * Declared after the fields it reads; properties initialize top to bottom, so moving it up
     * would pass nulls.
     */
    val activityLifeCycleLogger = ActivityLifeCycleLogger.createActivityLifeCycleLogger(
        application,
        lifeCycleEventChannel,
        utilitiesComponent.activityDetailsManager
    )

    val appStateLifeCycleLogger = AppStateLifeCycleLogger.createAppStateLifeCycleLogger(
        application,
        lifeCycleEventChannel,
        utilitiesComponent.sharedLogger,
        sharedStorage,
        utilitiesComponent.activityDetailsManager)

    companion object {
        @Volatile
        private var INSTANCE: SharedComponent? = null

        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside synchronized stops two threads from both constructing; later calls ignore their
        // application argument.
        fun createInstance(application: Application): SharedComponent =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: SharedComponent(application).also { INSTANCE = it }
            }

        fun getInstance(): SharedComponent? = INSTANCE
    }
}

/*
 * Tracks whether the whole app is in the foreground or background and turns long absences into new
 * sessions. In init it attaches a process lifecycle observer on the main thread and starts a first
 * session. Each later move to the foreground compares the time since the last move to the
 * background against a five-minute window. The state goes to the LifeCycleSetter, app-level events
 * and new session ids go to the shared flow, and session ids are saved through the storage
 * manager.
 */
package com.ixvoza.lib.seclibng.common.loggers

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixvoza.lib.seclibng.common.interfaces.SharedStorageManager
import com.ixvoza.lib.seclibng.common.observe
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper
import com.ixvoza.lib.seclibng.utilities.helpers.UUIDHelper
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleSetter
import com.ixvoza.lib.seclibng.utilities.models.AppState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 *  Allow us to check the app lifecycle
 */
internal class AppStateLifeCycleLogger private constructor(
    application: Application,
    private val lifeCycleEventChannel: MutableSharedFlow<LifeCycleEvent>,
    private val logger: Logger,
    private val storageManager: SharedStorageManager,
    private val lifeCycleSetter: LifeCycleSetter,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {

        private val TAG = AppStateLifeCycleLogger::class.java.name

        @Volatile
        private var INSTANCE: AppStateLifeCycleLogger? = null

        fun createAppStateLifeCycleLogger(
            application: Application,
            lifeCycleEventChannel: MutableSharedFlow<LifeCycleEvent>,
            logger: Logger,
            storageManager: SharedStorageManager,
            lifeCycleSetter: LifeCycleSetter,
        ) {
            if (INSTANCE == null) {
                synchronized(this) {
                    INSTANCE = AppStateLifeCycleLogger(
                        application,
                        lifeCycleEventChannel,
                        logger,
                        storageManager,
                        lifeCycleSetter
                    )
                }
            }
        }

    }

    /**
     * Time of the last move to the background; it is null until the app has been backgrounded
     * once, so the first foreground after start never creates a session.
     */
    private var backgroundStartTime: Long? = null

    init {
        observeAppState(application)
        createNewSession()
    }

    /**
     *  Observe the app state using the ProcessLifeCycleOwner
     *
     *  @param application Application instance
     */
    private fun observeAppState(application: Application) {
        // Lifecycle observers must be added on the main thread, so registration is posted to the
        // main executor instead of running on the constructor's thread.
        ContextCompat.getMainExecutor(application).execute {
            val observer = object : DefaultLifecycleObserver {
                // addObserver replays callbacks up to the current state while this is still false,
                // so that catch-up updates the app state without emitting launch or foreground
                // events.
                var isRegistered = false
                override fun onCreate(owner: LifecycleOwner) {
                    if (isRegistered) {
                        lifeCycleEventChannel.tryEmit(LifeCycleEvent.AppLaunched)
                    }
                }

                override fun onStart(owner: LifecycleOwner) {
                    setAppState(AppState.FOREGROUND)

                    if (isRegistered) {
                        lifeCycleEventChannel.tryEmit(LifeCycleEvent.AppSentToForeground)
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    setAppState(AppState.BACKGROUND)
                    // With no activity visible, the setter's current activity is cleared.
                    lifeCycleSetter.setActivity(null)

                    if (isRegistered) {
                        lifeCycleEventChannel.tryEmit(LifeCycleEvent.AppSentToBackground)
                    }
                }
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
            observer.isRegistered = true
        }
    }

    internal fun setAppState(appState: AppState) {
        lifeCycleSetter.setCurrentAppState(appState)
        when (appState) {

            AppState.FOREGROUND -> {
                checkSessionTime()
            }

            AppState.BACKGROUND -> {
                backgroundStartTime = TimeHelper.now()
            }
        }
    }

    private fun checkSessionTime() {
        backgroundStartTime?.let {
            val elapsed = TimeHelper.now() - it

            backgroundStartTime = 0

            // A negative gap or more than 300000 ms starts a new session; e.g. background at
            // 1000000 and foreground at 1400000 gives 400000, a timeout, while a foreground at
            // 1200000 gives 200000 and keeps the session.
            if (elapsed !in 0..TimeUnit.MINUTES.toMillis(5)) {
                createNewSession()
                logger.logVerbose(TAG, "App session time out")
            } else {
                logger.logVerbose(TAG, "App within same session")
            }
        }
    }

    private fun createNewSession() {
        // The id is generated and stored inside a suspend block run through observe on the
        // dispatcher, IO by default, and NewSessionCreated is emitted only after setSessionId
        // returns.
        suspend {
            val sessionId = UUIDHelper.generateUUID()
            storageManager.setSessionId(sessionId).also {
                lifeCycleEventChannel.tryEmit(LifeCycleEvent.NewSessionCreated(sessionId))
            }
        }.observe(dispatcher)
    }

}

/*
 * Forwards activity lifecycle callbacks, except saved-state, as LifeCycleEvent values into a
 * shared flow, and keeps the LifeCycleSetter pointed at the activity last created, started or
 * resumed. One logger is made through the companion, and its init registers the callbacks with the
 * Application. Fragment activities also get a FragmentLifeCycleLogger wired to the same flow and
 * setter. Events are pushed with tryEmit, so the callbacks never suspend.
 */
package com.ixvoza.lib.seclibng.common.loggers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleSetter
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ActivityLifeCycleLogger private constructor(
    application: Application,
    private val lifeCycleEventChannel: MutableSharedFlow<LifeCycleEvent>,
    private val lifeCycleSetter: LifeCycleSetter
) {

    companion object {

        @Volatile
        private var INSTANCE: ActivityLifeCycleLogger? = null

        fun createActivityLifeCycleLogger(
            application: Application,
            lifeCycleEventChannel: MutableSharedFlow<LifeCycleEvent>,
            lifeCycleSetter: LifeCycleSetter
        ) {
            // Once an instance exists, later calls return without registering the callbacks a
            // second time.
            if (INSTANCE == null) {
                synchronized(this) {
                    INSTANCE = ActivityLifeCycleLogger(application, lifeCycleEventChannel, lifeCycleSetter)
                }
            }
        }

    }

    init {
        registerLifeCycleCallbacks(application)
    }

    /**
     *  Register ActivityLifeCycleCallbacks
     */
    private fun registerLifeCycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only created, started and resumed update the current activity; pause and stop
                // leave it set, and the app-level logger clears it when the whole app stops.
                lifeCycleSetter.setActivity(activity)
                sendEvent(LifeCycleEvent.ActivityCreated(activity))
                (activity as? FragmentActivity)?.let { addFragmentListener(it) }
            }

            override fun onActivityStarted(activity: Activity) {
                lifeCycleSetter.setActivity(activity)
                sendEvent(LifeCycleEvent.ActivityStarted(activity))
            }

            override fun onActivityResumed(activity: Activity) {
                lifeCycleSetter.setActivity(activity)
                sendEvent(LifeCycleEvent.ActivityResumed(activity))
            }

            override fun onActivityPaused(activity: Activity) {
                sendEvent(LifeCycleEvent.ActivityPaused(activity))
            }

            override fun onActivityStopped(activity: Activity) {
                sendEvent(LifeCycleEvent.ActivityStopped(activity))
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                sendEvent(LifeCycleEvent.ActivityDestroyed(activity))
            }


        })
    }

    /**
     *  Add FragmentLifeCycleLogger to activity if is FragmentActivity
     */
    private fun addFragmentListener(activity: FragmentActivity) {
        // The new logger is not stored here.
        FragmentLifeCycleLogger(activity, lifeCycleEventChannel, lifeCycleSetter)
    }

    /**
     *  Send a lifecycle event
     *
     *  @param event Life cycle event
     */
    private fun sendEvent(event: LifeCycleEvent) {
        // tryEmit never suspends and its result is ignored, so an event the flow cannot take at
        // once is dropped.
        lifeCycleEventChannel.tryEmit(event)
    }

}

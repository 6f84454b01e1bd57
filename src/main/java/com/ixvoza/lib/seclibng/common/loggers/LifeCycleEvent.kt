/*
 * Represents app, activity, fragment and session lifecycle changes as one closed set of event
 * values. Because it is sealed, a `when` over events can be exhaustive, and fragment events can be
 * matched singly or as a group through their nested sealed parent.
 */
package com.ixvoza.lib.seclibng.common.loggers

import android.app.Activity
import androidx.fragment.app.Fragment

sealed class LifeCycleEvent {
    /**
     * These app-level events carry no data, so each is a single shared object.
     */
    object AppLaunched : LifeCycleEvent()
    object AppSentToBackground : LifeCycleEvent()
    object AppSentToForeground : LifeCycleEvent()
    /**
     * Data-class equality uses the held Activity, so two events for the same activity compare
     * equal.
     */
    data class ActivityCreated(val activity: Activity) : LifeCycleEvent()
    data class ActivityStarted(val activity: Activity) : LifeCycleEvent()
    data class ActivityResumed(val activity: Activity) : LifeCycleEvent()
    data class ActivityPaused(val activity: Activity) : LifeCycleEvent()
    data class ActivityStopped(val activity: Activity) : LifeCycleEvent()
    data class ActivityDestroyed(val activity: Activity) : LifeCycleEvent()

    /**
     * Each fragment event carries an Activity alongside the Fragment.
     */
    sealed class FragmentLifeCycle : LifeCycleEvent() {
        data class FragmentCreated(
            val activity: Activity,
            val fragment: Fragment
        ) : FragmentLifeCycle()

        data class FragmentStarted(
            val activity: Activity,
            val fragment: Fragment
        ) : FragmentLifeCycle()

        data class FragmentResumed(
            val activity: Activity,
            val fragment: Fragment
        ) : FragmentLifeCycle()

        data class FragmentPaused(
            val activity: Activity,
            val fragment: Fragment
        ) : FragmentLifeCycle()

        data class FragmentStopped(
            val activity: Activity,
            val fragment: Fragment
        ) : FragmentLifeCycle()

        data class FragmentDestroyed(
            val activity: Activity,
            val fragment: Fragment
        ) : FragmentLifeCycle()
    }

    /**
     * Carries only the new session's identifier.
     */
    data class NewSessionCreated(val sessionId: String) : LifeCycleEvent()
}

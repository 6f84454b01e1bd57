/*
 * Turns the fragment lifecycle of one activity into LifeCycleEvent objects and pushes them into a
 * shared flow for collectors elsewhere. The constructor registers a single callbacks object on the
 * activity's fragment manager, and each callback filters out NavHostFragment containers before
 * building the matching event. The resumed callback also records the fragment in the setter
 * manager before emitting. Emission never suspends, so events are produced on whatever thread the
 * fragment manager dispatches callbacks from.
 */
package com.ixvoza.lib.seclibng.common.loggers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.FragmentSetterManager
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Reports the activity's fragment lifecycle to the shared flow. Every event carries the activity
 * as well as the fragment.
 */
class FragmentLifeCycleLogger(
    private val activity: FragmentActivity,
    private val lifeCycleEventChannel: MutableSharedFlow<LifeCycleEvent>,
    private val fragmentSetter: FragmentSetterManager
) {
    /**
     * Builds the anonymous callbacks object that forwards created, started, resumed, paused,
     * stopped and destroyed transitions. Each override first calls super and then emits only for
     * fragments that are not NavHostFragment instances.
     */
    private fun getFragmentCallbacks(): FragmentManager.FragmentLifecycleCallbacks {
        return object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                fragment: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, fragment, savedInstanceState)
                // A NavHostFragment only hosts the real destinations. Because registration is
                // recursive, the destinations inside it still report through this same object, so
                // skipping the host avoids an extra pair of events per navigation graph.
                if (isNavHostFragment(fragment).not()) {
                    sendEvent(
                        LifeCycleEvent.FragmentLifeCycle.FragmentCreated(
                            activity = activity,
                            fragment = fragment
                        )
                    )
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentDestroyed(fm, fragment)
                if (isNavHostFragment(fragment).not()) {
                    sendEvent(
                        LifeCycleEvent.FragmentLifeCycle.FragmentDestroyed(
                            activity = activity,
                            fragment = fragment
                        )
                    )
                }
            }

            override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentPaused(fm, fragment)
                if (isNavHostFragment(fragment).not()) {
                    sendEvent(
                        LifeCycleEvent.FragmentLifeCycle.FragmentPaused(
                            activity = activity,
                            fragment = fragment
                        )
                    )
                }
            }


            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fm, fragment)
                if (isNavHostFragment(fragment).not()) {
                    // The setter is updated before the event goes out, so it already holds this
                    // fragment when the event is emitted. Paused and stopped do not clear it, so
                    // it keeps the most recently resumed non-host fragment.
                    fragmentSetter.setFragment(fragment)
                    sendEvent(
                        LifeCycleEvent.FragmentLifeCycle.FragmentResumed(
                            activity = activity,
                            fragment = fragment
                        )
                    )
                }
            }

            override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentStarted(fm, fragment)
                if (isNavHostFragment(fragment).not()) {
                    sendEvent(
                        LifeCycleEvent.FragmentLifeCycle.FragmentStarted(
                            activity = activity,
                            fragment = fragment
                        )
                    )
                }
            }

            override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentStopped(fm, fragment)
                if (isNavHostFragment(fragment).not()) {
                    sendEvent(
                        LifeCycleEvent.FragmentLifeCycle.FragmentStopped(
                            activity = activity,
                            fragment = fragment
                        )
                    )
                }
            }
        }
    }

    init {
        // With recursive set to true, child fragments in nested managers are reported as well as
        // top-level ones. Each new instance registers its own callbacks object, so two loggers on
        // one activity emit every event twice.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(getFragmentCallbacks(), /* recursive = */ true)
    }

    private fun sendEvent(event: LifeCycleEvent) {
        // tryEmit does not suspend. Its Boolean result is ignored, so an event that the flow
        // cannot buffer at that moment is dropped without notice.
        lifeCycleEventChannel.tryEmit(event)
    }

    /**
     * A plain type check, so subclasses of NavHostFragment also count as hosts and are filtered
     * out.
     */
    fun isNavHostFragment(fragment: Fragment): Boolean {
        return fragment is NavHostFragment
    }
}

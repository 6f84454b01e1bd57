/*
 * Holds the shared send path for lifecycle loggers: it turns activities and fragments into names
 * through LifeCycleGetter and passes them, with the event type or timing, to
 * LifeCycleEventUseCase.
 */
package com.ixvoza.lib.seclibng.analytics.loggers

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.analytics.enums.AppEventDescription
import com.ixvoza.lib.seclibng.analytics.enums.PageEventElement
import com.ixvoza.lib.seclibng.analytics.interfaces.LifeCycleEventUseCase
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleGetter

abstract class BaseLifeCycleLogger(
    private val lifeCycleGetter: LifeCycleGetter,
    private val lifeCycleEventUseCase: LifeCycleEventUseCase
) {
    private fun activityName(activity: Activity) = lifeCycleGetter.getActivityName(activity)

    private fun fragmentName(fragment: Fragment?) = lifeCycleGetter.getFragmentName(fragment)

    /**
     * App events carry no activity of their own, so the names come from whatever the getter
     * reports as current, and a null from it becomes "NA".
     */
    protected fun sendAppEvent(type: AppEventDescription) {
        lifeCycleEventUseCase.sendAppEvent(
            activityName = activityName(),
            fragmentName = fragmentName(),
            type = type
        )
    }

    protected fun sendPageEvent(
        activity: Activity,
        fragment: Fragment?,
        element: PageEventElement,
        time: String
    ) {
        // Page events name the activity and fragment passed in, not the current ones; the fragment
        // is null for activity-level timings.
        lifeCycleEventUseCase.sendPageEvent(
            activityName = activityName(activity),
            fragmentName = fragmentName(fragment),
            element = element,
            time = time
        )
    }
    private fun activityName() = lifeCycleGetter.getCurrentActivityName() ?: "NA"

    private fun fragmentName() = lifeCycleGetter.getCurrentFragmentName() ?: "NA"
}

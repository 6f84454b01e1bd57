/*
 * Turns a stream of app, activity and fragment lifecycle events into analytics events. Launch,
 * background and foreground are forwarded as app events. Activity and fragment timings are
 * measured with SystemClock.elapsedRealtime and sent as page load time and page stay time.
 * Activity timings live in two plain fields, so only one pending activity timing of each kind is
 * held at a time, while fragment timings live in maps keyed by fragment class. Each measured gap
 * is turned from milliseconds into seconds and sent as a three-decimal string through the base
 * class's sendPageEvent.
 */
package com.ixvoza.lib.seclibng.analytics.loggers

import android.app.Activity
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.analytics.enums.AppEventDescription
import com.ixvoza.lib.seclibng.analytics.enums.PageEventElement
import com.ixvoza.lib.seclibng.analytics.interfaces.LifeCycleEventUseCase
import com.ixvoza.lib.seclibng.common.loggers.LifeCycleEvent
import com.ixvoza.lib.seclibng.common.observe
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleGetter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import java.util.Locale

/**
 * Sends app events with no activity argument and page events for a given activity and optional
 * fragment; fragment events are skipped entirely when isFragmentTrackingEnabled is false.
 */
class AnalyticsLifeCycleLogger(
    private val logger: Logger,
    private val isFragmentTrackingEnabled: Boolean,
    private val lifeCycleEvent: Flow<LifeCycleEvent>,
    lifeCycleGetter: LifeCycleGetter,
    lifeCycleEventUseCase: LifeCycleEventUseCase,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLifeCycleLogger(lifeCycleGetter, lifeCycleEventUseCase) {
    /**
     * Mark taken at the last activity create, where 0 means no load time is pending. It is reset
     * to 0 after a resume reports it and on stop or destroy, so a resume that follows a plain
     * restart sends no load time.
     */
    private var onCreateTime: Long = 0
    /**
     * Mark taken at the last activity start and read at pause for stay time, where 0 means nothing
     * is pending. Pause clears it, so a pause then resume with no new start sends nothing on the
     * next pause.
     */
    private var userStayTime: Long = 0
    /**
     * Create marks per fragment class; two live instances of the same class share one entry, so a
     * later create overwrites the earlier mark.
     */
    private val fragmentsOnCreateTime: MutableMap<Class<out Fragment?>, Long> = LinkedHashMap()
    /**
     * Resume marks per fragment class, so fragment stay time runs from resume, while activity stay
     * time runs from start; the entry is removed at every pause.
     */
    private val fragmentsUserStayTime: MutableMap<Class<out Fragment?>, Long> = LinkedHashMap()

    init {
        // Collection begins during construction, on coroutineDispatcher, which defaults to
        // Dispatchers.IO.
        observeLifeCycleEvents()
    }

    private fun observeLifeCycleEvents() {
        lifeCycleEvent.observe(coroutineDispatcher) { event ->
            when (event) {
                LifeCycleEvent.AppLaunched -> onAppLaunched()
                LifeCycleEvent.AppSentToBackground -> onAppSentToBackground()
                LifeCycleEvent.AppSentToForeground -> onAppSentToForeground()
                is LifeCycleEvent.ActivityCreated -> onActivityCreated(event.activity)
                is LifeCycleEvent.ActivityResumed -> onActivityResumed(event.activity)
                is LifeCycleEvent.ActivityDestroyed -> onActivityDestroyed(event.activity)
                is LifeCycleEvent.ActivityStarted -> onActivityStarted(event.activity)
                is LifeCycleEvent.ActivityPaused -> onActivityPaused(event.activity)
                is LifeCycleEvent.ActivityStopped -> onActivityStopped(event.activity)
                is LifeCycleEvent.FragmentLifeCycle -> {
                    // Returning from the observe lambda drops only this event; collection carries
                    // on with the next one.
                    if (!isFragmentTrackingEnabled) return@observe
                    when (event) {
                        is LifeCycleEvent.FragmentLifeCycle.FragmentCreated ->
                            onFragmentCreated(event.activity, event.fragment)
                        is LifeCycleEvent.FragmentLifeCycle.FragmentResumed ->
                            onFragmentResumed(event.activity, event.fragment)
                        is LifeCycleEvent.FragmentLifeCycle.FragmentDestroyed ->
                            onFragmentDestroyed(event.activity, event.fragment)
                        is LifeCycleEvent.FragmentLifeCycle.FragmentPaused ->
                            onFragmentPaused(event.activity, event.fragment)
                        is LifeCycleEvent.FragmentLifeCycle.FragmentStopped ->
                            onFragmentStopped(event.activity, event.fragment)
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    private fun onAppLaunched() {
        sendAppEvent(AppEventDescription.LAUNCH)
        logger.logVerbose(TAG, "onCreateTime for Activity LifeCycle: $onCreateTime")
    }
    private fun onAppSentToBackground() {
        sendAppEvent(AppEventDescription.BACKGROUND)
        logger.logVerbose(TAG, "App enters in background")
    }
    private fun onAppSentToForeground() {
        sendAppEvent(AppEventDescription.FOREGROUND)
        logger.logVerbose(TAG, "App enter in foreground")
    }

    private fun onActivityCreated(activity: Activity) {
        onCreateTime = SystemClock.elapsedRealtime()
        userStayTime = 0
    }

    private fun onActivityStarted(activity: Activity) {
        userStayTime = SystemClock.elapsedRealtime()
    }

    private fun onActivityResumed(activity: Activity) {
        // Only the first resume after a create reports load time, because the mark is cleared
        // right after it is read.
        if (onCreateTime != 0L) {
            val onResumeTime = SystemClock.elapsedRealtime()
            val timeDiff = onResumeTime - onCreateTime
            logger.logVerbose(TAG, "onResumeTime for Activity LifeCycle: $onResumeTime")
            logger.logVerbose(TAG, "timeDiff for Activity LifeCycle: $timeDiff")
            onCreateTime = 0
            // Dividing by 1000 gives seconds: a 1234 ms gap gives 1.234, formatted below as
            // "1.234", and 1500 ms gives "1.500".
            val diffInMs = timeDiff / 1000.0
            logger.logVerbose(TAG, "diffInDecimal:$diffInMs")
            // Locale.US keeps the decimal separator a dot whatever the device locale, so the sent
            // string has one fixed form.
            val diffAfterDecimal = String.format(Locale.US, "%.3f", diffInMs)
            logger.logVerbose(TAG, "time diff after decimal format:$diffAfterDecimal")
            sendPageEvent(activity, null, PageEventElement.PAGE_LOAD_TIME, diffAfterDecimal)
        }
    }

    private fun onActivityPaused(activity: Activity) {
        if (userStayTime != 0L) {
            val onPauseTime = SystemClock.elapsedRealtime()
            val timeDiff = onPauseTime - userStayTime
            userStayTime = 0
            val diffInMs = timeDiff / 1000.0
            logger.logVerbose(TAG, "diffInDecimal:$diffInMs")
            val diffAfterDecimal = String.format(Locale.US, "%.3f", diffInMs)
            logger.logVerbose(TAG, "time diff after decimal format:$diffAfterDecimal")
            sendPageEvent(activity, null, PageEventElement.PAGE_STAY_TIME, diffAfterDecimal)
        }
    }

    private fun onActivityStopped(activity: Activity) {
        // Clearing the mark here means an activity that stops before it ever resumes reports no
        // load time.
        onCreateTime = 0
    }

    private fun onActivityDestroyed(activity: Activity) {
        onCreateTime = 0
    }

    private fun onFragmentCreated(
        activity: Activity,
        fragment: Fragment
    ) {
        fragmentsOnCreateTime[fragment.javaClass] = SystemClock.elapsedRealtime()
    }

    private fun onFragmentResumed(
        activity: Activity,
        fragment: Fragment
    ) {
        // The stay mark is refreshed on every resume, before the load check, so stay time counts
        // from the latest resume.
        fragmentsUserStayTime[fragment.javaClass] = SystemClock.elapsedRealtime()
        // Load time is sent only when a create mark exists for this class, and that mark is
        // removed afterwards, so later resumes of the same class send no load time.
        if (fragmentsOnCreateTime.containsKey(fragment.javaClass)) {
            val onResumeTime = SystemClock.elapsedRealtime()
            val timeDiff = onResumeTime - fragmentsOnCreateTime[fragment.javaClass]!!
            logger.logVerbose(TAG, "onResumeTime for Fragment LifeCycle: $onResumeTime")
            logger.logVerbose(TAG, "Time Difference for Fragment LifeCycle: $timeDiff")
            fragmentsOnCreateTime.remove(fragment.javaClass)
            val diffInMs = timeDiff / 1000.0
            logger.logVerbose(TAG, "diffInDecimal:$diffInMs")
            val diffAfterDecimal = String.format(Locale.US, "%.3f", diffInMs)
            logger.logVerbose(TAG, "time diff after decimal format:$diffAfterDecimal")
            sendPageEvent(activity, fragment, PageEventElement.PAGE_LOAD_TIME, diffAfterDecimal)
        }
    }

    private fun onFragmentPaused(
        activity: Activity,
        fragment: Fragment
    ) {
        if (fragmentsUserStayTime.containsKey(fragment.javaClass)) {
            val onPauseTime = SystemClock.elapsedRealtime()
            val timeDiff = onPauseTime - fragmentsUserStayTime[fragment.javaClass]!!
            val diffInMs = timeDiff / 1000.0
            logger.logVerbose(TAG, "diffInDecimal:$diffInMs")
            val diffAfterDecimal = String.format(Locale.US, "%.3f", diffInMs)
            logger.logVerbose(TAG, "time diff after decimal format:$diffAfterDecimal")
            sendPageEvent(activity, fragment, PageEventElement.PAGE_STAY_TIME, diffAfterDecimal)
        }
        // Removed whether or not a time was sent, so a second pause without a resume in between
        // sends nothing.
        fragmentsUserStayTime.remove(fragment.javaClass)
    }

    private fun onFragmentStopped(
        activity: Activity,
        fragment: Fragment
    ) {
        // Stop and destroy both drop a pending create mark, so a fragment stopped before it
        // resumes sends no load time.
        fragmentsOnCreateTime.remove(fragment.javaClass)
    }

    private fun onFragmentDestroyed(
        activity: Activity,
        fragment: Fragment
    ) {
        fragmentsOnCreateTime.remove(fragment.javaClass)
    }

    companion object {
        private const val TAG = "LifeCycleLogger"
    }
}

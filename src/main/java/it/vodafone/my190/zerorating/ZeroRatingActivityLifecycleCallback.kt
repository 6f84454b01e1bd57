package it.vodafone.my190.zerorating

import android.app.Activity
import android.app.Application
import android.os.Bundle
import it.vodafone.common.MyVFLog
import it.vodafone.my190.zerorating.data.ZeroRatingRepository
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ZeroRatingActivityLifecycleCallback @Inject constructor(
    private val repository: ZeroRatingRepository,
    private val scope: CoroutineScope
): Application.ActivityLifecycleCallbacks {

    companion object {
        private val TAG = ZeroRatingActivityLifecycleCallback::class.simpleName
    }

    // An handler to catch exceptions thrown by coroutines launched from this component
    private val exceptionHandler = CoroutineExceptionHandler { _, t: Throwable ->
        MyVFLog.error(TAG,t)
    }

    private var startJob: Job? = null
    private var resumeJob: Job? = null
    private var stopJob: Job? = null

    // The activity currently in the resumed state, if any
    private var resumedActivity: WeakReference<Activity>? = null

    /**
     * The activity to be tracked
     *
     * This allows to track only one activity at a time, ignoring all actions on other activities.
     */
    private val activeActivityId = AtomicInteger()

    /* Implementations */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        /* If no activity is being tracked, try to claim */
        activeActivityId.claim(activity)

        // Only the activity holding the claim starts work; events from other activities are
        // ignored.
        if (activeActivityId.isCurrentActivity(activity)) {
            startJob = scope.launch(exceptionHandler) {
                repository.start()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Skips a second start when onActivityCreated already launched one. After
        // onActivityStopped clears the job, a restart calls start again.
        if (activeActivityId.isCurrentActivity(activity) && startJob == null) {
            startJob = scope.launch(exceptionHandler) {
                repository.start()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
        // A resume after a pause keeps the loop that runs; after onActivityStopped a new one starts.
        if (activeActivityId.isCurrentActivity(activity) && resumeJob == null) {
            // The first keep runs 10 s after resume, then one runs every 10 s. Each call is a
            // child coroutine, so a slow call does not delay the next tick, and cancelling
            // resumeJob cancels them too.
            resumeJob = scope.launch(exceptionHandler) {
                /* Keep doing it while the coroutine is active */
                while (isActive) {
                    delay(10000)
                    launch {
                        repository.keep()
                    }
                }
            }
        }
    }

    /**
     * Pausing does not stop the keep loop; only onActivityStopped does.
     */
    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity?.get() === activity) {
            resumedActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activeActivityId.isCurrentActivity(activity)) {
            // The jobs are cancelled before end is called.
            stopJob = scope.launch(exceptionHandler) {
                startJob?.cancel()

                startJob = null

                resumeJob?.cancel()
                resumeJob = null

                repository.end()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Nothing to do
    }

    override fun onActivityDestroyed(activity: Activity) {
        /* When activity is destroyed, the claim is released so other activities can be tracked */
        if (activeActivityId.isCurrentActivity(activity)) {
            // Zero marks the slot free, matching the expected value in claim.
            activeActivityId.set(0)
            // An activity already resumed gets no further creation event, so it takes the claim here.
            val next = resumedActivity?.get()
            if (next != null && next !== activity) {
                activeActivityId.claim(next)
                val pendingStop = stopJob
                scope.launch(exceptionHandler) {
                    // The old session ends before the next activity starts its own. If the next
                    // activity was stopped meanwhile, its own start and resume open the session.
                    pendingStop?.join()
                    if (stopJob === pendingStop) {
                        onActivityStarted(next)
                        onActivityResumed(next)
                    }
                }
            }
        }
    }

    /* Utils */
    /**
     * Atomically set this ID only if it's not already set
     */
    private fun AtomicInteger.claim(activity: Activity) {
        // No-op when another activity already holds the slot. Activities are identified by
        // hashCode.
        compareAndSet(0, activity.hashCode())
    }

    /**
     * Check if activity matches the one stored in this ID
     */
    private fun AtomicInteger.isCurrentActivity(activity: Activity) = get() == activity.hashCode()
}

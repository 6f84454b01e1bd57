/*
 * Tracks the app's current FragmentActivity through application-wide lifecycle callbacks and runs
 * queued blocks against it once one is bound. runWhenReady runs a block at once when called on the
 * main thread with an activity bound. From another thread it queues the block and posts a drain to
 * the UI thread, and with no activity bound it only queues it. Every lifecycle change that binds a
 * non-null activity drains the queue. Pausing unbinds it, so blocks wait for the next create,
 * start or resume.
 */
package it.vodafone.my190.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import javax.inject.Singleton

/**
 * This class has the responsibility of waking up any enqueued tasks when the current active activity is available.
 */
@Singleton
class OnActivityPerformer(application: Application) {
    /**
     * Null between a pause and the next create, start or resume. It is also null while the current
     * activity is not a FragmentActivity, because the safe cast yields null.
     */
    private var currentActivity: FragmentActivity? = null

    /**
     * Every read and write goes through synchronized on this list.
     */
    private val pendingActions = mutableListOf<(FragmentActivity) -> Unit>()

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            setCurrentActivity(null)
        }

        override fun onActivityStarted(activity: Activity) {
            setCurrentActivity(activity as? FragmentActivity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // NOOP
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // NOOP
        }

        override fun onActivityStopped(activity: Activity) {
            // NOOP
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            setCurrentActivity(activity as? FragmentActivity)
        }

        override fun onActivityResumed(activity: Activity) {
            setCurrentActivity(activity as? FragmentActivity)
        }

    }

    init {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun setCurrentActivity(activity: FragmentActivity?) {
        currentActivity = activity
        // Draining on every change lets blocks queued while no activity was bound run as soon as
        // one appears. When activity is null the drain does nothing.
        runPendingActions()
    }

    private fun runPendingActions() {
        val activity = currentActivity

        if (activity != null) {
            // The queue is copied and cleared under the lock, and the actions then run outside it.
            // An action can therefore call runWhenReady again without blocking on this lock, and
            // anything it queues waits for the next drain.
            val pendingActions = synchronized(this.pendingActions) {
                val actions =
                    this.pendingActions.toList() // Copy pending Actions to new list to call without lock.
                this.pendingActions.clear()
                return@synchronized actions
            }
            pendingActions.forEach { action ->
                action(activity)
            }
        }
    }

    private fun addPendingAction(block: (FragmentActivity) -> Unit) {
        synchronized(pendingActions) {
            pendingActions.add(block)
        }
    }

    /**
     * Run the block of code only when a [FragmentActivity] is bound.
     */
    fun runWhenReady(block: (FragmentActivity) -> Unit) {
        val activity = currentActivity

        if (activity != null) {
            val mainLooper = Looper.getMainLooper()

            if (mainLooper == Looper.myLooper()) {
                // Already on the UI thread: run immediately.
                block(activity)
            } else {
                // The block is queued first and then drained on the UI thread, so it runs there
                // with whichever activity is current at that time. If that activity was paused
                // meanwhile, the drain finds null and the block keeps waiting.
                addPendingAction(block)

                activity.runOnUiThread {
                    runPendingActions()
                }
            }
        } else {
            addPendingAction(block)
        }
    }

    /**
     * elseBlock runs only if no activity is bound at call time. Otherwise the block goes through
     * runWhenReady, which may still queue it rather than run it immediately.
     */
    fun runWhenReadyOrElse(block: (FragmentActivity) -> Unit, elseBlock: () -> Unit) {
        val activity = currentActivity

        if (activity == null) {
            elseBlock()
        } else {
            runWhenReady(block)
        }
    }
}

package com.lanlazo.misnap.workflow.util

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/**
 * A scheduler that allows an individual Runnable task to be paused and resumed on demand. Under the hood
 * this approach tracks the system time at which the timer is paused, as well as the remaining
 * time before the task is run.
 *
 * When resumed the task is scheduled for the remaining amount of time. A task that has run is
 * removed from the timer.
 *
 * Because the timer tracks pending tasks, it's possible to schedule multiple pending tasks
 * and manage each of their pause states individually.
 */
class PausableTimer(
    looper: Looper,
    private val currentTime: () -> Long
) {
    /**
     * Defaults to the main looper and wall-clock milliseconds.
     */
    constructor() : this(Looper.getMainLooper(), System::currentTimeMillis)

    private val handler = Handler(looper)
    private val pendingTasks = hashMapOf<Int, TimerEntry>()

    private fun wrapTask(task: Runnable): Runnable {
        return Runnable {
            task.run()
            // Entries are keyed by hashCode, so runnables with equal hash codes share one entry.
            // The entry is dropped once the task runs.
            pendingTasks.remove(task.hashCode())
        }
    }

    fun cancel(runnable: Runnable) {
        pendingTasks[runnable.hashCode()]?.let {
            // The TimerEntry is the message token, so only this task's posting is removed.
            handler.removeCallbacksAndMessages(it)
            pendingTasks.remove(runnable.hashCode())
        }
    }

    fun cancelAll() {
        pendingTasks.clear()
        // A null token removes every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    // The entry flag is set while the task is posted to the handler and cleared while it is on hold.
    fun isPaused(runnable: Runnable): Boolean = pendingTasks[runnable.hashCode()]?.isPaused ?: false

    fun pause(runnable: Runnable) {
        if (isPaused(runnable)) {
            pendingTasks[runnable.hashCode()]?.let {
                // Scheduled for 5000 ms and paused 2000 ms later leaves 3000 ms; startTime is
                // reset to now.
                val remaining = it.remainingTime - (currentTime() - it.startTime)
                handler.removeCallbacksAndMessages(it)
                pendingTasks[runnable.hashCode()] = TimerEntry(
                    startTime = currentTime(),
                    remainingTime = remaining,
                    isPaused = false
                )
            }
        }
    }

    fun getRemainingTime(runnable: Runnable): Long {
        return if (isPaused(runnable)) {
            pendingTasks[runnable.hashCode()]?.let {
                it.remainingTime - (currentTime() - it.startTime)
            } ?: 0L
        } else {
            // While on hold, the stored remainingTime does not change.
            pendingTasks[runnable.hashCode()]?.remainingTime ?: 0L
        }
    }

    fun resume(runnable: Runnable) {
        if (!isPaused(runnable)) {
            pendingTasks[runnable.hashCode()]?.let {
                val taskEntry = TimerEntry(
                    startTime = currentTime(),
                    remainingTime = it.remainingTime,
                    isPaused = true
                )
                // The new entry becomes the token, so later cancel or pause calls remove this
                // posting.
                HandlerCompat.postDelayed(handler, wrapTask(runnable), taskEntry, it.remainingTime)
                pendingTasks[runnable.hashCode()] = taskEntry
            }
        }
    }

    fun schedule(runnable: Runnable, delay: Long) {
        val taskEntry = TimerEntry(
            startTime = currentTime(),
            remainingTime = delay,
            isPaused = true
        )

        // Rescheduling the same runnable first removes its earlier posting.
        pendingTasks[runnable.hashCode()]?.let {
            handler.removeCallbacksAndMessages(it)
        }
        pendingTasks[runnable.hashCode()] = taskEntry
        HandlerCompat.postDelayed(handler, wrapTask(runnable), taskEntry, delay)
    }
}

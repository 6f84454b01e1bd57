package com.ixvoza.lib.seclibng.analytics.managers

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.analytics.interfaces.AlarmManager
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlarmManagerImpl(private val logger: Logger) : AlarmManager {
    companion object {
        private const val TAG = "AlarmManagerImpl"
    }

    /**
     * At most one job per alarm name. An entry is dropped when its job completes, so a name listed
     * here means an alarm that has not yet completed.
     */
    val jobsMap = mutableMapOf<String, Job>()

    /**
     * add job in jobs map for later tracking
     *
     * @param name String
     * @param job Job
     */
    @Synchronized
    private fun addJob(name: String, job: Job) {
        jobsMap[name] = job
    }

    /**
     * return job from map for given name
     *
     * @param name String
     * @return Job?
     */
    @Synchronized
    private fun getJob(name: String): Job? {
        return jobsMap[name]
    }

    /**
     * remove job by name, only if it is still the job tracked under that name
     *
     * @param name String
     * @param job Job
     */
    @Synchronized
    private fun removeJob(name: String, job: Job) {
        // A replaced job completes after its successor is stored under the same name. The identity
        // check keeps its completion handler from removing the successor.
        if (jobsMap[name] === job) {
            jobsMap.remove(name)
        }
    }

    /**
     * cancel alarm job for given name
     *
     * @param name String
     */
    override fun cancelAlarm(name: String) {
        logger.apply {
            val oldJob = getJob(name)
            if (oldJob != null) {
                // The map entry is removed by the job's completion handler, not here.
                oldJob.cancel()
                logVerbose(TAG, "$name Alarm canceled")
            }
        }
    }

    /**
     * return lazy job that will run given action after given delay
     *
     * @param name String
     * @param delay Long represents time interval as second
     * @param action The action to be performed when the delay has passed.
     * @return Job
     */
    @VisibleForTesting
    fun createJob(name: String, delay: Long, action: suspend () -> Unit): Job {
        // Each job gets its own scope, so cancelling one alarm never cancels another.
        val scope = CoroutineScope(Dispatchers.IO)
        // Lazy start lets startAlarm store the job and attach its completion handler before the
        // delay begins.
        return scope.launch(start = CoroutineStart.LAZY) {
            try {
                // Delay the execution of the task for the specified time, converted from seconds to milliseconds.
                delay(delay * 1000)
                // Call the `action` function to perform the desired task.
                action.invoke()
            } catch (e: Exception) {
                // Catches cancellation during the delay and any exception thrown by action alike,
                // and logs both the same way.
                logger.logVerbose(TAG, "Old $name Alarm canceled")
            }
        }
    }

    /**
     * waits for given time then run given action
     *
     * @param name String
     * @param delay Long represents time interval as second
     * @param replaceCurrent Boolean if there is an old job and this is true, the old job will be canceled,
     * otherwise the old job is kept and nothing new is started
     * @param action The action to be performed when the alarm is triggered.
     */
    override fun startAlarm(name: String, delay: Long, replaceCurrent: Boolean, action: suspend () -> Unit) {
        logger.apply {
            val job = synchronized(this@AlarmManagerImpl) {
                val oldJob = getJob(name)
                if (oldJob != null) {
                    if (replaceCurrent) {
                        oldJob.cancel()
                    } else {
                        // With replaceCurrent false, an existing alarm keeps its original schedule and
                        // the new action is dropped.
                        return
                    }
                }
                createJob(name, delay, action).also { addJob(name, it) }
            }
            job.invokeOnCompletion {
                removeJob(name, job)
            }
            job.start()
            logVerbose(TAG, "$name alarm will be fired after $delay sec")
        }
    }
}

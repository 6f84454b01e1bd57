/*
 * Runs Api calls as coroutine flows, allowing only one call per Api class at a time, with optional
 * delayed retries. A call is started at once when online. When offline, it is reported as an error
 * and parked in pendingApis. A parked call is run in order once the network-state observer reports
 * online again. Each collection is guarded by synchronizing on itself.
 */
package com.ixvoza.lib.seclibng.common.managers

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.common.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.common.network.Api
import com.ixvoza.lib.seclibng.common.observe
import com.ixvoza.lib.seclibng.common.observeLazy
import com.ixvoza.lib.seclibng.core.model.ApiRetry
import com.ixvoza.lib.seclibng.core.utils.Defaults
import com.ixvoza.lib.seclibng.utilities.interfaces.InternetCheckerManager
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit

internal class NetworkManagerImp(
    private val logger: Logger,
    private val internetCheckerManager: InternetCheckerManager,
    private val retrofit: Retrofit,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : NetworkManager {
    /**
     * Read at each retry decision, so a change made through setApiRetry also affects calls that
     * are already retrying.
     */
    var retryMechanism: ApiRetry = Defaults.DEFAULT_API_RETRY
    /**
     * A later offline call for the same class replaces the parked job but keeps that key's first
     * insertion position, which sets run order.
     */
    @VisibleForTesting
    val pendingApis = linkedMapOf<Class<out Api<*>>, Job>()
    /**
     * A class stays here through every retry until onCompletion removes it.
     */
    private val activeApiJobs = linkedSetOf<Class<out Api<*>>>()
    override fun <T> createApiService(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    override fun setApiRetry(apiRetry: ApiRetry) {
        retryMechanism = apiRetry
    }

    override fun <T> performNetworkCall(
        api: Api<T>,
        error: (t: Throwable) -> Unit,
        success: suspend (T) -> Unit
    ) {
        val classType: Class<out Api<*>> = api::class.java
        // Only one call per Api class runs at a time. A repeat call while that class is active is
        // dropped and reported as an error, so a caller waiting on its callbacks (the event flush's
        // in-progress flag) is not left waiting.
        val online = isDeviceOnline()
        // The check and the add share one lock, so two concurrent online calls for the same class
        // cannot both pass. Offline calls are not marked here, so a second offline call is parked
        // instead of rejected.
        val running = synchronized(activeApiJobs) {
            isActiveAPI(classType).also { if (!it && online) addToActiveAPIs(classType) }
        }
        if (running) return error.invoke(Throwable("${classType.simpleName} already running"))

        // A null result of the call is handed to success as it is.
        @Suppress("UNCHECKED_CAST")
        val flow: Flow<T> = flow { emit(api.invoke() as T) }
            .onStart { addToActiveAPIs(classType) }
            .retryWhen { _, attempt ->
                if (api.retryEnabled) {
                    // Waits before every decision, even the one that stops retrying. With an
                    // interval of 2, each failed attempt waits 2000 ms.
                    delay(retryMechanism.interval * 1000L)
                    shouldApplyRetry(attempt)
                } else {
                    false
                }
            }
            .onCompletion { removeFromActiveAPIs(classType) }
        val job = coroutineLazy(flow, error, success)
        if (online) {
            job.start()
        } else {
            error.invoke(Throwable("Device is offline"))
            // The error is reported now, yet the same job still runs and may call success once
            // checkPendingApis starts it.
            synchronized(pendingApis) { pendingApis[classType] = job }
        }
    }

    private fun isDeviceOnline(): Boolean =
        internetCheckerManager.listenForNetworkState().value

    /**
     * attempt is 0 on the first retry. With a limited count of 3, attempts 0 and 1 retry and
     * attempt 2 stops, giving three invocations in all.
     */
    @VisibleForTesting
    fun shouldApplyRetry(numOfAttempts: Long): Boolean {
        logVerbose("$numOfAttempts attempt $numOfAttempts performed")
        return retryMechanism.enabled &&
            retryMechanism.interval >= 0 &&
            retryMechanism.count >= 0 &&
            if (retryMechanism.limited) {
                numOfAttempts + 1 < (retryMechanism.count)
            } else {
                true
            }
    }

    private fun isActiveAPI(api: Class<out Api<*>>): Boolean =
        synchronized(activeApiJobs) { api in activeApiJobs }

    private fun addToActiveAPIs(api: Class<out Api<*>>): Boolean =
        synchronized(activeApiJobs) { activeApiJobs.add(api) }

    private fun removeFromActiveAPIs(api: Class<out Api<*>>): Boolean =
        synchronized(activeApiJobs) { activeApiJobs.remove(api) }

    private fun <T> coroutineLazy(
        flow: Flow<T>,
        error: (t: Throwable) -> Unit = {},
        success: suspend (T) -> Unit = { /*Default*/ }
    ): Job = flow.observeLazy(coroutineDispatcher, error = error, success = success)

    @VisibleForTesting
    fun checkPendingApis() {
        // Starts only the first parked job. Its completion handler removes that entry and
        // recurses, so parked jobs run one after another. If clearPendingAPIs emptied the map
        // first, the remove fails and the chain stops.
        runBlocking {
            val pendingJobs = pendingApis.entries
            val job = synchronized(pendingApis) { pendingJobs.elementAtOrNull(0) }
            job?.let { pendingJob ->
                pendingJob.value.invokeOnCompletion { _: Throwable? ->
                    if (synchronized(pendingApis) { pendingJobs.remove(pendingJob) })
                        checkPendingApis() // Only continue iteration if current job was removed
                }
                pendingJob.value.start()
            }
        }
    }

    /**
     * Placed after the collection initializers so they exist before the observer can call
     * checkPendingApis.
     */
    init {
        internetCheckerManager.listenForNetworkState().observe(coroutineDispatcher) {
            logVerbose("device is now ${if (it) "online" else "offline"}")
            if (it) checkPendingApis()
        }
    }

    private fun logVerbose(message: String) {
        logger.logVerbose(TAG, message)
    }

    override fun clearPendingAPIs() {
        // Drops parked jobs without starting them. Calls that are already running are left alone.
        synchronized(pendingApis) { pendingApis.clear() }
    }

    companion object {
        private const val TAG = "NetworkManager"
    }
}

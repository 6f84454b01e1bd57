package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsNetworkManager
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsStorageManager
import com.ixvoza.lib.seclibng.analytics.interfaces.EventHeadersHandler
import com.ixvoza.lib.seclibng.analytics.interfaces.FlushEventHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementation of FlushEventHandler interface.
 * This class is responsible for handling the flushing of events to a remote server.
 *
 * @param logger An implementation of the Logger interface for logging.
 * @param eventHeadersHandler An implementation of EventHeadersHandler for creating event headers.
 * @param analyticsNetworkManager An implementation of AnalyticsNetworkManager for logging events.
 * @param storageManager An implementation of AnalyticsStorageManager for storage operations.
 */
class FlushEventHandlerImp(
    private val logger: Logger,
    private val eventHeadersHandler: EventHeadersHandler,
    private val analyticsNetworkManager: AnalyticsNetworkManager,
    private val storageManager: AnalyticsStorageManager,
) : FlushEventHandler {

    // Make isFlushingInProgress thread-safe
    private val isFlushingInProgress: AtomicBoolean = AtomicBoolean(false)

    /**
     * Logs an exception message using the Logger.
     *
     * @param msg The exception message to log.
     */
    private fun logException(msg: String) {
        logger.logException(TAG, msg)
    }

    /**
     * Logs a verbose message using the Logger.
     *
     * @param msg The verbose message to log.
     */
    private fun logVerbose(msg: String) {
        logger.logVerbose(TAG, msg)
    }

    /**
     * Handles the flushing of events to the remote server, guarded by an in-progress flag.
     *
     * @param flushCount The number of events to be sent in a single flush operation.
     * @param cancelFlush A lambda function to cancel the current flush operation.
     * @param scheduleFlush A lambda function to schedule the next flush operation.
     */
    override suspend fun flushEvents(
        flushCount: Int,
        cancelFlush: () -> Unit,
        scheduleFlush: (Boolean) -> Unit,
    ) {
        // Check if another coroutine is already executing the block
        if (!isFlushingInProgress.compareAndSet(false, true)) return
        // The flag stays set until a callback, an early return or the catch clears it. Calls in
        // between return at once.
        isFlushingInProgress.set(true)
        try {
            val events = storageManager.getEvents(flushCount)
            if (events.isEmpty()) {
                return isFlushingInProgress.set(false)
            }
            // This runs only when events exist. It still runs if the URL lookup below then
            // returns.
            cancelFlush()
            // With no URL the events stay stored and nothing is rescheduled.
            val requestBaseUrl: String = storageManager.getSubmitEventUrl() ?: return isFlushingInProgress.set(false)
            val headers = eventHeadersHandler.createEventHeaders()
            // The flag is cleared inside the callbacks, not when logEvent returns. On error the
            // events are kept and scheduleFlush(true) is requested. On success the count is raised
            // before the events are deleted.
            analyticsNetworkManager.logEvent(requestBaseUrl, headers, events, onError = {
                isFlushingInProgress.set(false)

                logException(it.toString())
                scheduleFlush(true)
            }, success = {
                logVerbose("Flush success, ${events.size} events flushed")

                storageManager.increaseSentEventCount(events.size)

                storageManager.deleteEvents(events)

                isFlushingInProgress.set(false)
            })

        } catch (e: Exception) {
            // A thrown exception leaves the events stored and schedules nothing.
            isFlushingInProgress.set(false)

            logException(e.toString())
        }
    }

    companion object {
        /**
         * Here this is the companion object, so the tag is the name of FlushEventHandlerImp's
         * Companion class.
         */
        private val TAG = this::class.java.name
    }

}

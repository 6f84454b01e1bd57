package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.interfaces.AlarmManager
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsManager
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsStorageManager
import com.ixvoza.lib.seclibng.analytics.interfaces.FlushEventHandler
import com.ixvoza.lib.seclibng.analytics.interfaces.SaveEventsHandler
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * While analytics is enabled and SMAPI on, every event of the flow is saved; a flush starts when
 * flush_event_count events are stored, when the flush alarm fires (every flush_interval_seconds)
 * and when the home document arrives. Events older than the maximum age are dropped before a
 * flush, and no more than max_number_of_events are sent in seven days. Disabling analytics or
 * SMAPI stops the pipeline and deletes the stored events.
 */
internal class AnalyticsManagerImp(
    private val logger: Logger,
    private val storageManager: AnalyticsStorageManager,
    private val alarmManager: AlarmManager,
    private val flushEventHandler: FlushEventHandler,
    private val saveEventsHandler: SaveEventsHandler,
    private val eventFlow: Flow<ChannelEvent>,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalyticsManager {

    private var enabled = false
    private var smapiStatus = true
    private var collectJob: Job? = null
    private val scope = CoroutineScope(coroutineDispatcher)

    override val analyticsStatus: Boolean
        get() = enabled && smapiStatus

    override var traceIdKey: String
        get() = storageManager.getTraceId()
        set(value) {
            storageManager.setTraceId(value)
        }

    private fun logVerbose(message: String) = logger.logVerbose(TAG, message)

    override fun toggleAnalyticsEnabling(enabled: Boolean) {
        this.enabled = enabled
        logVerbose("Analytics ${if (enabled) "enabled" else "disabled"}")
        update()
    }

    override fun onSmapiStatusChanged(status: Boolean) {
        smapiStatus = status
        update()
    }

    override fun onHomeDocReceived() {
        if (analyticsStatus) scope.launch { flush() }
    }

    @Synchronized
    private fun update() {
        if (analyticsStatus) {
            // Once started the collection goes on: what arrives while analytics is off is
            // dropped, so the flow's replay cannot bring it back when analytics is on again.
            if (collectJob == null) {
                collectJob = scope.launch {
                    eventFlow.collect { event ->
                        if (!analyticsStatus) return@collect
                        saveEventsHandler.saveEvent(event)
                        if (storageManager.getEventsCount().first() >= storageManager.getFlushEventCount()) flush()
                    }
                }
            }
            scope.launch { scheduleFlush(false) }
        } else {
            alarmManager.cancelAlarm(FLUSH_ALARM)
            scope.launch { storageManager.deleteAllEvents() }
        }
    }

    private suspend fun scheduleFlush(replaceCurrent: Boolean) {
        if (!analyticsStatus) return
        val interval = storageManager.getFlushIntervalSeconds().toLong()
        // The flush runs beside the alarm's job: cancelling the alarm (as a flush with events does)
        // must not cancel the flush itself, and the alarm it sets again must not find this one.
        alarmManager.startAlarm(FLUSH_ALARM, interval, replaceCurrent) { scope.launch { flush() } }
    }

    /** The number of events that may still be sent in the current seven days. */
    private suspend fun weeklyAllowance(): Int {
        val now = TimeHelper.now()
        val start = storageManager.getMaxEventsSentDate()
        if (start == 0L || now - start >= WEEK_MILLIS) {
            storageManager.setMaxEventsSentDate(now)
            storageManager.increaseSentEventCount(-storageManager.getSentEventCount())
        }
        return storageManager.getMaxEventsPerWeek() - storageManager.getSentEventCount()
    }

    private suspend fun flush() {
        if (!analyticsStatus) return
        val maxAge = TimeUnit.DAYS.toMillis(storageManager.getMaximumEventAgeInDays().toLong())
        storageManager.deleteEventsBefore(TimeHelper.now() - maxAge)
        val count = minOf(storageManager.getFlushEventChunk(), weeklyAllowance())
        if (count <= 0) {
            logVerbose("Weekly event limit reached")
            scheduleFlush(true)
            return
        }
        flushEventHandler.flushEvents(
            count,
            cancelFlush = { alarmManager.cancelAlarm(FLUSH_ALARM) },
            scheduleFlush = { replaceCurrent -> scope.launch { scheduleFlush(replaceCurrent) } }
        )
        scheduleFlush(true)
    }

    companion object {
        private const val TAG = "AnalyticsManager"
        private const val FLUSH_ALARM = "flush"
        private val WEEK_MILLIS = TimeUnit.DAYS.toMillis(7)
    }
}

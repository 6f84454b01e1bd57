/*
 * Keeps custom timers keyed by integer id and, when one stops, sends a timer event through the
 * base use case's channel. Starting the same id again replaces the earlier timer. Stopping an
 * unknown or already stopped id does nothing.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.analytics.interfaces.BaseUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.TimerUseCase
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.analytics.models.Timer
import kotlinx.coroutines.flow.MutableSharedFlow

internal class TimerUseCaseImp(
    eventChannel: MutableSharedFlow<ChannelEvent>
) : BaseUseCase(eventChannel), TimerUseCase {

    @VisibleForTesting
    val customTimers: MutableMap<Int, Timer> = mutableMapOf()

    override fun startTimer(eventElement: String, id: Int, startTime: Long) {
        customTimers[id] = Timer(eventElement, startTime)
    }

    override fun stopTimer(id: Int, endTime: Long) {
        customTimers[id]?.let { timer ->
            val event = Event.timerEvent(timer.purpose, timer.duration(endTime))
            // The timer is removed only after its event has been sent.
            sendEvent(ChannelEvent.BaseEvent(event))
            customTimers.remove(id)
        }
    }
}

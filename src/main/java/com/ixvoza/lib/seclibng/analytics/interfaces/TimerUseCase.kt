package com.ixvoza.lib.seclibng.analytics.interfaces

/**
 * Times a span of the host app by id and logs its duration when stopped.
 */
interface TimerUseCase {
    fun startTimer(eventElement: String, id: Int, startTime: Long)

    fun stopTimer(id: Int, endTime: Long)
}

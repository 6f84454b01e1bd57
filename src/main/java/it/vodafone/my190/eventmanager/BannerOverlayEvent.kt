/*
 * Emits BANNER_OVERLAY when reached, but only after registerEvent sets hasToRun true, as it
 * defaults to false.
 */
package it.vodafone.my190.eventmanager

import it.vodafone.common.MyVFLog
import it.vodafone.my190.eventmanager.EventEnum.BANNER_OVERLAY
import it.vodafone.my190.eventmanager.EventPriorityManager.Companion.TAG

/**
 * Emits BANNER_OVERLAY on its live data
 */
class BannerOverlayEvent(onEventFinished: () -> Unit) : Event<EventEnum>(onEventFinished = onEventFinished) {
    override fun runLocal() {
        MyVFLog.debug(TAG, "BANNER_OVERLAY runLocal()")
        // Set before super.runLocal(), which may start the next event.
        eventLiveData.value = BANNER_OVERLAY
        super.runLocal()
    }
}

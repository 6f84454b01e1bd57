/*
 * Emits TUTORIAL when reached, but only once registerEvent sets hasToRun true, since it defaults
 * to false; runLocal then clears it again.
 */
package it.vodafone.my190.eventmanager

import it.vodafone.common.MyVFLog
import it.vodafone.my190.eventmanager.EventEnum.TUTORIAL
import it.vodafone.my190.eventmanager.EventPriorityManager.Companion.TAG

/**
 * Emits TUTORIAL on its live data
 */
class TutorialEvent(onEventFinished: () -> Unit) : Event<EventEnum>(onEventFinished = onEventFinished) {
    override fun runLocal() {
        MyVFLog.debug(TAG, "TUTORIAL runLocal()")
        eventLiveData.value = TUTORIAL
        super.runLocal()
    }
}

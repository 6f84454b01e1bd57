package it.vodafone.my190.eventmanager

import it.vodafone.common.MyVFLog
import it.vodafone.my190.eventmanager.EventEnum.APP_UPDATE
import it.vodafone.my190.eventmanager.EventPriorityManager.Companion.TAG

/**
 * Emits APP_UPDATE on its live data; the chain moves on only when proceed() is called
 */
class AppUpdateEvent(onEventFinished: () -> Unit) : Event<EventEnum>(hasToRun = true, goNextByDemand = true, onEventFinished = onEventFinished) {
    /**
     * The value is set before calling super so observers see APP_UPDATE. The chain then waits for
     * proceed(), unless registerEvent cleared goNextByDemand.
     */
    override fun runLocal() {
        MyVFLog.debug(TAG, "APP_UPDATE runLocal()")
        eventLiveData.value = APP_UPDATE
        super.runLocal()
    }
}

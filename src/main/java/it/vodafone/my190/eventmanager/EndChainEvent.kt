/*
 * Emits END_CHAIN as the last step; it starts with hasToRun true, and once it finishes, having no
 * higher key, the manager stops the chain.
 */
package it.vodafone.my190.eventmanager

import it.vodafone.common.MyVFLog
import it.vodafone.my190.eventmanager.EventEnum.END_CHAIN
import it.vodafone.my190.eventmanager.EventPriorityManager.Companion.TAG

/**
 * Final event, called by EventPriorityManager
 */
class EndChainEvent(onEventFinished: () -> Unit) : Event<EventEnum>(hasToRun = true, onEventFinished = onEventFinished) {
    override fun runLocal() {
        MyVFLog.debug(TAG, "END_CHAIN runLocal()")
        eventLiveData.value = END_CHAIN
        super.runLocal()
    }
}

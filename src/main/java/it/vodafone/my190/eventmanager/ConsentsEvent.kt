/*
 * Emits CONSENTS paired with the registered extra data, then advances unless goNextByDemand is
 * set.
 */
package it.vodafone.my190.eventmanager

import it.vodafone.common.MyVFLog
import it.vodafone.my190.eventmanager.EventEnum.CONSENTS
import it.vodafone.my190.eventmanager.EventPriorityManager.Companion.TAG

class ConsentsEvent(onEventFinished: () -> Unit) : Event<Pair<EventEnum, String>>(onEventFinished = onEventFinished) {
    override fun runLocal() {
        MyVFLog.debug(TAG, "CONSENTS runLocal()")
        // Extra data must be a non-null String, or the cast throws.
        eventLiveData.value = Pair(CONSENTS, (eventExtraData as String))
        super.runLocal()
    }
}

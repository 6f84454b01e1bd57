/*
 * Emits PUSH with the registered DeepLink and Bundle; setting hasRun makes the manager skip to
 * END_CHAIN after it.
 */
package it.vodafone.my190.eventmanager

import android.os.Bundle
import it.vodafone.common.MyVFLog
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.eventmanager.EventEnum.PUSH
import it.vodafone.my190.eventmanager.EventPriorityManager.Companion.TAG

class PushEvent(onEventFinished: () -> Unit) : Event<Pair<EventEnum, Pair<DeepLink, Bundle>>>(onEventFinished = onEventFinished) {
    override fun runLocal() {
        MyVFLog.debug(TAG, "PUSH runLocal()")
        hasRun = true
        // Extra data must be a non-null Pair; element types go unchecked here.
        eventLiveData.value = Pair(PUSH, eventExtraData as Pair<DeepLink, Bundle>)
        super.runLocal()
    }
}

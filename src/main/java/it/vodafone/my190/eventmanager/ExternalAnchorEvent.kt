/*
 * Emits EXTERNAL_ANCHOR with the registered Intent; setting hasRun makes the manager skip to
 * END_CHAIN once it finishes.
 */
package it.vodafone.my190.eventmanager

import android.content.Intent
import it.vodafone.common.MyVFLog
import it.vodafone.my190.eventmanager.EventEnum.EXTERNAL_ANCHOR
import it.vodafone.my190.eventmanager.EventPriorityManager.Companion.TAG

class ExternalAnchorEvent(onEventFinished: () -> Unit) : Event<Pair<EventEnum, Intent>>(onEventFinished = onEventFinished) {
    override fun runLocal() {
        MyVFLog.debug(TAG, "EXTERNAL_ANCHOR runLocal()")
        hasRun = true
        // Extra data must be a non-null Intent, or the cast throws.
        eventLiveData.value = Pair(EXTERNAL_ANCHOR, (eventExtraData as Intent))
        super.runLocal()
    }
}

package it.vodafone.my190.eventmanager

import androidx.lifecycle.LiveData
import dagger.hilt.android.scopes.ActivityRetainedScoped
import it.vodafone.common.MyVFLog
import it.vodafone.my190.eventmanager.EventEnum.APP_UPDATE
import it.vodafone.my190.eventmanager.EventEnum.BANNER_OVERLAY
import it.vodafone.my190.eventmanager.EventEnum.CONSENTS
import it.vodafone.my190.eventmanager.EventEnum.END_CHAIN
import it.vodafone.my190.eventmanager.EventEnum.EXTERNAL_ANCHOR
import it.vodafone.my190.eventmanager.EventEnum.PUSH
import it.vodafone.my190.eventmanager.EventEnum.TUTORIAL
import java.util.TreeMap

/**
 * Hilt keeps one instance per retained activity scope, so the chain position survives
 * configuration changes.
 */
@ActivityRetainedScoped
class EventPriorityManager {
    companion object {
        const val TAG = "EventPriorityManager"
    }

    private var currentEvent: EventEnum = END_CHAIN
    private var chainRunning = false
    /**
     * Keyed by the enum, the TreeMap sorts by declaration order, so higherKey returns the
     * following event.
     */
    private val eventChain: TreeMap<EventEnum, Event<*>>

    init {
        MyVFLog.debug(TAG, "INIT")
        eventChain = TreeMap()
        eventChain[CONSENTS] = ConsentsEvent(::onEventFinished)
        eventChain[PUSH] = PushEvent(::onEventFinished)
        eventChain[EXTERNAL_ANCHOR] = ExternalAnchorEvent(::onEventFinished)
        eventChain[TUTORIAL] = TutorialEvent(::onEventFinished)
        eventChain[BANNER_OVERLAY] = BannerOverlayEvent(::onEventFinished)
        eventChain[APP_UPDATE] = AppUpdateEvent(::onEventFinished)
        eventChain[END_CHAIN] = EndChainEvent(::onEventFinished)
    }

    /**
     * Called at the end of each event to advance and deploy next one
     */
    private fun onEventFinished() {
        MyVFLog.debug(TAG, "finished event -> $currentEvent")
        // Despite its name, this is the event that just finished, not the next one.
        val nextEvent = eventChain[currentEvent]

        // Example: PUSH ran, so EXTERNAL_ANCHOR, TUTORIAL, BANNER_OVERLAY and APP_UPDATE are
        // skipped and END_CHAIN emits.
        if (nextEvent != null && nextEvent.hasRun) {
            // if the finished event has run, force the end of the show
            MyVFLog.debug(TAG, "FORCED END")
            currentEvent = END_CHAIN
            eventChain[currentEvent]?.start()
        } else {
            // advance the show, if no next task has been found, stop the show
            val nextEventType = eventChain.higherKey(currentEvent)
            // This is null only after END_CHAIN, since every other enum value has a later key.
            if (nextEventType != null) {
                currentEvent = nextEventType
                // An event that finishes at once calls back here, so consecutive non-waiting
                // events all run in one call stack.
                eventChain[currentEvent]?.start()
            } else {
                MyVFLog.debug(TAG, "END")
                chainRunning = false
            }
        }
    }

    fun getLiveData(type: EventEnum): LiveData<*>? {
        return eventChain[type]?.eventLiveData
    }

    /**
     * Call when the current event finishes its job so the event chain switches to the next requested event
     */
    fun proceed() {
        // This does nothing after the chain ends or after reset(). Otherwise it advances past the
        // current event, whether or not that event waits.
        if (chainRunning) {
            MyVFLog.debug(TAG, "PROCEED")
            val finishedEvent = eventChain[currentEvent]
            finishedEvent?.notifyFinished()
        }
    }

    /**
     * Ask to register an event on the event chain
     *
     * @param eventEnum   the event type
     * @param hasToRun    if the event has to be run
     * @param extraData   possible optional extra data
     * @param goNextByDemand if the chain waits for proceed() before moving past this event
     * @return the current instance
     */
    fun registerEvent(eventEnum: EventEnum, hasToRun: Boolean, extraData: Any?, goNextByDemand: Boolean): EventPriorityManager {
        MyVFLog.debug(TAG, "registerEventByType() called with: eventEnum = $eventEnum, hasToRun = $hasToRun, extraData = $extraData, goNextByDemand = $goNextByDemand")
        // Every EventEnum value is mapped, so this always applies. Changes to an event the chain
        // has already passed take effect only from the next start().
        eventChain[eventEnum]?.let {
            it.hasToRun = hasToRun
            it.eventExtraData = extraData
            it.goNextByDemand = goNextByDemand
        }
        return this
    }

    /**
     * Reset the chain to the beginning
     */
    fun reset() {
        MyVFLog.debug(TAG, "RESET")
        // The events' hasToRun and hasRun flags are left untouched; only the position and the
        // running state are cleared.
        currentEvent = END_CHAIN
        chainRunning = false
    }

    /**
     * START THE CHAIN
     */
    fun start() {
        if (!chainRunning) {
            MyVFLog.debug(TAG, "STARTED")
            // The map is filled in init, so this is always CONSENTS.
            eventChain.firstKey()?.let {
                chainRunning = true
                currentEvent = it
                eventChain[currentEvent]?.start()
            }
        } else {
            MyVFLog.debug(TAG, "CANNOT START, CHAIN RUNNING")
        }
    }

}

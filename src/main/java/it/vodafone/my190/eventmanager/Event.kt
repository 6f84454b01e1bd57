package it.vodafone.my190.eventmanager

abstract class Event<T>(var hasToRun: Boolean = false, var goNextByDemand: Boolean = false, val eventLiveData: SingleLiveEvent<T> = SingleLiveEvent(), var eventExtraData: Any? = null,
                        private val onEventFinished: () -> Unit) {

    /**
     * Only PUSH and EXTERNAL_ANCHOR set this. A true value makes the manager jump straight to
     * END_CHAIN.
     */
    var hasRun: Boolean = false
        protected set

    /**
     * Notify the EventPriorityManager that it can switch to the next event
     */
    fun notifyFinished() {
        onEventFinished()
    }

    /**
     * START
     */
    fun start() {
        if (hasToRun) {
            runLocal()
        } else if (!hasToRun) {
            // Clears a flag left from an earlier chain, so a skipped event cannot force the end.
            hasRun = false
            notifyFinished()
        }
    }

    /**
     * Perform the event actions, by default it clears hasToRun and, unless goNextByDemand is set, notifies that the event finished
     */
    protected open fun runLocal() {
        // Runs once per registration: the event stays skipped until registerEvent sets hasToRun
        // again.
        hasToRun = false
        if (!goNextByDemand) notifyFinished()
    }


}

package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

/**
 * The capture session's diagnostic record ("MIBI data"): event and error codes of the SDK's components, in
 * order, returned with each result.
 */
object MibiData {
    class Session internal constructor() {
        private val events = mutableListOf<String>()
        private var retaken = false
        var isActive = true
            private set

        @Synchronized
        fun addEvent(code: String, data: String? = null) {
            events.add(if (data == null) code else "$code:$data")
        }

        fun reportError(code: String) = addEvent(code)

        @Synchronized
        fun setRetaken(value: Boolean) {
            retaken = value
        }

        @Synchronized
        fun end(): MiSnapMibiData {
            isActive = false
            return MiSnapMibiData(events.toList(), retaken)
        }

        @Synchronized
        fun snapshot(): MiSnapMibiData = MiSnapMibiData(events.toList(), retaken)
    }

    private var current: Session = Session()

    @JvmStatic
    @Synchronized
    fun createSession(): Session = Session().also { current = it }

    /** The session in progress (a new one when the last has ended). */
    @JvmStatic
    @Synchronized
    fun currentSession(): Session = if (current.isActive) current else createSession()
}

/** Snapshot of a session's diagnostic record. */
@Serializable
data class MiSnapMibiData(val events: List<String>, val retaken: Boolean)

/*
 * Holds an event's name and category as two nested Gson-serialized wrappers, each holding one
 * nullable string, and either wrapper may be null.
 */
package it.vodafone.my190.tealium.model

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("eventInfo")
    private var eventInfo: EventInfo?,
    @SerializedName("category")
    private var eventCategory: EventCategory?
) {
    data class EventInfo(
        @SerializedName("eventName")
        private var eventName: String?
    )

    /**
     * Wraps the category text in its own object, so it is written as a nested JSON object rather
     * than a plain string.
     */
    data class EventCategory(
        @SerializedName("eventName")
        private var eventCategory: String?
    )
}

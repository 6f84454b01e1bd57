/*
 * Builds the analytics event records the library logs and turns them into JSON through Moshi,
 * where each field's wire name comes from its Json annotation and id, time and hasActivityDetails
 * are left out. Factory functions in the companion object fill in the event type, description,
 * element and page names for each kind of event, and every string field they leave unset stays at
 * the NA placeholder. The timeStamp default is derived from time, so both hold the same creation
 * instant unless timeStamp is later reassigned. Masking changes the event in place and rewrites
 * only eventDescription, using the regex patterns in a DynamicPII config.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.analytics.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.analytics.enums.AppEventDescription
import com.ixvoza.lib.seclibng.analytics.enums.EventType
import com.ixvoza.lib.seclibng.analytics.enums.PageEventElement
import com.ixvoza.lib.seclibng.common.CustomFields
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper
import com.ixvoza.lib.seclibng.utilities.helpers.UUIDHelper
import com.ixvoza.lib.seclibng.utilities.models.AppState
import com.ixvoza.lib.seclibng.utilities.models.NetworkType
import com.ixvoza.lib.seclibng.utilities.models.Orientation
import kotlinx.serialization.Serializable

/**
 * Common event model to reuse on analytics logging in different moments of application lifecycle
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Event(
    @Json(ignore = true) var id: Long = 0,
    /**
     * Creation time of the event
     */
    @Json(ignore = true) val time: Long = TimeHelper.now(),
    /**
     * Type of event
     */
    @Json(name = "event-type") var eventType: EventType? = null,
    /**
     * Orientation of current phone
     */
    @Json(name = "device-orientation") var deviceOrientation: Orientation = Orientation.PORTRAIT,
    /**
     * UUID (c91db0ea-e0e2-44ec-8e5e-a0bc0ba94320)
     */
    @Json(name = "x-vf-trace-transaction-id") var transactionId: String = UUIDHelper.generateUUID(),
    /**
     * Epoch in milli
     */
    @Json(name = "x-vf-trace-timestamp") var timeStamp: String = time.toString(),
    /**
     * Session id
     */
    @Json(name = "x-vf-trace-session-id") var sessionId: String = NA,
    /**
     * State of the app during the event
     */
    @Json(name = "x-vf-app-state") var appState: AppState = AppState.FOREGROUND,
    /**
     * Event description
     */
    @Json(name = "event-description") var eventDescription: String = NA,
    /**
     * Event element
     */
    @Json(name = "event-element") var eventElement: String = NA,
    /**
     * User visited page name
     */
    @Json(name = "page-name") var pageName: String = NA,
    /**
     * User visited subpage name
     */
    @Json(name = "subpage-name") var subpageName: String = NA,
    /**
     * Trace id
     */
    @Json(name = "x-vf-trace-tid") var traceId: String = NA,
    /**
     * User id
     */
    @Json(name = "x-vf-user-id") var userId: String = NA,
    /**
     * Network band
     */
    @Json(name = "x-vf-net-band") var netBand: String = NA,
    /**
     * Network type
     */
    @Json(name = "x-vf-net-type") var networkType: NetworkType = NetworkType.OFFLINE,

    /**
     * Whether this event carries activity details beyond the activity name
     */
    @Json(ignore = true) val hasActivityDetails: Boolean = false,
    /**
     * Custom field values.
     */
    @CustomFields val customFields: Map<String, String>? = null
) {

    /**
     * Masking [eventDescription] based on config passed
     */
    fun mask(mask: DynamicPII?) {
        // Mask only if filter exists and event type is included on filter
        if (mask != null && mask.type.contains(eventType))
            // The event is mutated rather than copied, so masking must happen before the
            // description is serialized or sent for the mask to take effect.
            eventDescription = eventDescription.masked(mask)
    }

    companion object {
        /**
         * Placeholder stored in string fields whose value is unknown, so the JSON carries "NA"
         * instead of a missing or empty value.
         */
        const val NA = "NA"

        /**
         * Each custom field key is prefixed with this, so a key "plan" is sent as
         * "x-vf-custom-plan".
         */
        const val CUSTOM_PREFIX = "x-vf-custom-"

        /**
         * Unlike the timer, component, network and custom factories, this marks the event as
         * carrying activity details; without a fragment, subpageName stays NA.
         */
        fun pageEvent(
            activityName: String,
            fragmentName: String = NA,
            description: String,
            eventElement: PageEventElement
        ): Event = Event(
            eventType = EventType.PAGE,
            eventDescription = description,
            eventElement = eventElement.value,
            pageName = activityName,
            subpageName = fragmentName,
            hasActivityDetails = true
        )

        /**
         * The app state passed in replaces the FOREGROUND default, and the element is always NA
         * for this kind of event.
         */
        fun applicationEvent(
            activityName: String,
            fragmentName: String = NA,
            description: AppEventDescription,
            appState: AppState
        ): Event = Event(
            eventType = EventType.APPLICATION,
            eventDescription = description.value,
            eventElement = NA,
            appState = appState,
            pageName = activityName,
            subpageName = fragmentName,
            hasActivityDetails = true
        )

        /**
         * The duration goes into the description as text, so 1.5 becomes "1.5 sec"; page and
         * subpage names stay NA.
         */
        fun timerEvent(eventElement: String, duration: Double): Event = Event(
            eventType = EventType.APPLICATION,
            eventDescription = "$duration sec",
            eventElement = eventElement
        )

        fun componentsEvent(components: String): Event = Event(
            eventType = EventType.UI_CUSTOM,
            eventDescription = components,
            eventElement = "Component"
        )

        /**
         * The whole description object is serialized to a JSON string and stored as
         * eventDescription, while its httpType and traceId are also copied into their own
         * top-level fields.
         */
        fun networkEvent(description: NetworkEventDescription): Event = Event(
            eventType = EventType.NETWORK,
            eventDescription = moshi(null).adapter<NetworkEventDescription>().toJson(description),
            eventElement = description.httpType,
            traceId = description.traceId
        )

        /**
         * A null customFields map stays null; otherwise each null value becomes NA and each key
         * gets the custom prefix, so {"plan": null} becomes {"x-vf-custom-plan": "NA"}.
         */
        fun customEvent(
            eventType: EventType,
            eventElement: String,
            eventDescription: String,
            activityName: String = NA,
            fragmentName: String = NA,
            customFields: Map<String, String?>? = null
        ): Event = Event(
            eventType = eventType,
            eventDescription = eventDescription,
            eventElement = eventElement,
            pageName = activityName,
            subpageName = fragmentName,
            customFields = customFields?.mapKeys { "$CUSTOM_PREFIX${it.key}" }?.mapValues { it.value ?: NA }
        )
    }
}

/**
 * Applies each pattern in list order, so later patterns see the output of earlier ones; with no
 * patterns the string comes back unchanged.
 */
fun String.masked(mask: DynamicPII): String {
    var maskedString: String = this
    for (pattern in mask.pattern) {
        // Each pattern is compiled again on every call, and because this is Regex replacement, "$"
        // and "\" in the mask text are treated as group references and escapes rather than literal
        // characters.
        maskedString = maskedString.replace(pattern.toRegex(), mask.mask)
    }
    return maskedString
}

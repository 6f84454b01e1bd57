/*
 * Converts Event objects to and from JSON objects with Moshi, mapping fifteen hyphenated keys onto
 * Event's properties. At construction it asks the given Moshi for one delegate adapter per
 * property type, and fromJson and toJson pass each key's value through the matching delegate.
 * fromJson gathers values into locals while clearing one mask bit per key it reads. If every key
 * was present it calls Event's ordinary constructor; otherwise it calls Event's defaults
 * constructor through reflection, found once and cached in constructorRef. toJson writes the same
 * keys back in the same order.
 */
package com.ixvoza.lib.seclibng.analytics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixvoza.lib.seclibng.analytics.enums.EventType
import com.ixvoza.lib.seclibng.common.CustomFields
import com.ixvoza.lib.seclibng.utilities.models.AppState
import com.ixvoza.lib.seclibng.utilities.models.NetworkType
import com.ixvoza.lib.seclibng.utilities.models.Orientation
import java.lang.reflect.Constructor

/**
 * Moshi is used only to build the delegate adapters below; no reference to it is kept after
 * construction.
 */
class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * A name's index in this list is the branch number fromJson's when matches on. Reordering the
     * list without renumbering those branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event-type",
        "device-orientation", "x-vf-trace-transaction-id", "x-vf-trace-timestamp",
        "x-vf-trace-session-id", "x-vf-app-state", "event-description", "event-element", "page-name",
        "subpage-name", "x-vf-trace-tid", "x-vf-user-id", "x-vf-net-band", "x-vf-net-type",
        "customFields")

    /**
     * The only value adapter typed as nullable, which matches the lack of a null check for
     * event-type in fromJson.
     */
    private val nullableEventTypeAdapter: JsonAdapter<EventType?> =
        moshi.adapter(EventType::class.java, emptySet(), "eventType")

    private val orientationAdapter: JsonAdapter<Orientation> =
        moshi.adapter(Orientation::class.java, emptySet(), "deviceOrientation")

    /**
     * One String adapter serves all ten String properties; the name passed here labels only this
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "transactionId")

    private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter(AppState::class.java, emptySet(),
        "appState")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    /**
     * Moshi picks this adapter by both the Map<String, String> type and the CustomFields qualifier
     * annotation, so reading and writing customFields both go through whatever is registered for
     * that qualifier.
     */
    private val nullableMapOfStringStringAtCustomFieldsAdapter:
            JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), setOf(CustomFields()), "customFields")

    /**
     * Volatile so a constructor cached by one thread is seen by the others. It stays null until
     * the first fromJson call that misses at least one key.
     */
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun toString(): String {
        // 27 is the exact length of "GeneratedJsonAdapter(Event)": 21 characters for the prefix
        // and opening parenthesis, 5 for Event, 1 for the closing parenthesis.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Event").append(')')
        }
    }

    /**
     * Keys may come in any order. A repeated key overwrites its local, so the last value wins, and
     * clearing its mask bit again changes nothing. A key that never appears leaves its local null
     * and its bit set.
     */
    override fun fromJson(reader: JsonReader): Event {
        // Bits still set in mask0 mark constructor parameters that take their default value.
        var mask0 = -1
        var eventType: EventType? = null
        var deviceOrientation: Orientation? = null
        var transactionId: String? = null
        var timeStamp: String? = null
        var sessionId: String? = null
        var appState: AppState? = null
        var eventDescription: String? = null
        var eventElement: String? = null
        var pageName: String? = null
        var subpageName: String? = null
        var traceId: String? = null
        var userId: String? = null
        var netBand: String? = null
        var networkType: NetworkType? = null
        var customFields: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options. Both the name and its whole
                    // value are skipped, so unknown keys, nested ones included, are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so an explicit JSON null is accepted. The bit
                    // is still cleared, so Event receives null rather than its own default for
                    // eventType.
                    eventType = nullableEventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                1 -> {
                    deviceOrientation = orientationAdapter.fromJson(reader)
                    // A JSON null for a required key fails at once, with an error naming both the
                    // Kotlin property and the JSON key, instead of reaching Event's constructor.
                    if (deviceOrientation == null) {
                        throw Util.unexpectedNull("deviceOrientation",
                            "device-orientation", reader)
                    }
                    // 0xfffffff7 clears bit 3, deviceOrientation's position in the constructor.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                2 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId",
                            "x-vf-trace-transaction-id", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                3 -> {
                    timeStamp = stringAdapter.fromJson(reader)
                    if (timeStamp == null) {
                        throw Util.unexpectedNull("timeStamp",
                            "x-vf-trace-timestamp", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                4 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "x-vf-trace-session-id",
                            reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                5 -> {
                    appState = appStateAdapter.fromJson(reader)
                    if (appState == null) {
                        throw Util.unexpectedNull("appState", "x-vf-app-state",
                            reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                6 -> {
                    eventDescription = stringAdapter.fromJson(reader)
                    if (eventDescription == null) {
                        throw Util.unexpectedNull("eventDescription",
                            "event-description", reader)
                    }
                    // 0xfffffeff clears bit 8 for eventDescription. Each later key clears the next
                    // bit up, ending with bit 15 for networkType.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                7 -> {
                    eventElement = stringAdapter.fromJson(reader)
                    if (eventElement == null) {
                        throw Util.unexpectedNull("eventElement",
                            "event-element", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                8 -> {
                    pageName = stringAdapter.fromJson(reader)
                    if (pageName == null) {
                        throw Util.unexpectedNull("pageName", "page-name", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                9 -> {
                    subpageName = stringAdapter.fromJson(reader)
                    if (subpageName == null) {
                        throw Util.unexpectedNull("subpageName", "subpage-name", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                10 -> {
                    traceId = stringAdapter.fromJson(reader)
                    if (traceId == null) {
                        throw Util.unexpectedNull("traceId", "x-vf-trace-tid", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                11 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "x-vf-user-id", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                12 -> {
                    netBand = stringAdapter.fromJson(reader)
                    if (netBand == null) {
                        throw Util.unexpectedNull("netBand", "x-vf-net-band",
                            reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                13 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw Util.unexpectedNull("networkType", "x-vf-net-type",
                            reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                14 -> {
                    customFields = nullableMapOfStringStringAtCustomFieldsAdapter.fromJson(reader)
                    // customFields is parameter 17. Bit 16 is skipped because it belongs to
                    // hasActivityDetails, which is never read.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for any caller
        // that continues reading.
        reader.endObject()
        // 0xfffd0003 leaves set only bits 0, 1 and 16 (id, time, hasActivityDetails) of the 18
        // parameter bits. So this matches exactly when all 15 keys were read, and the plain
        // constructor supplies those three defaults itself.
        if (mask0 == 0xfffd0003.toInt()) {
            // Every required local is non-null here: the mask matches only when each key was read,
            // and each required branch throws rather than store null. So none of the !! assertions
            // can fail.
            return Event(
                eventType = eventType,
                deviceOrientation = deviceOrientation!!,
                transactionId = transactionId!!,
                timeStamp = timeStamp!!,
                sessionId = sessionId!!,
                appState = appState!!,
                eventDescription = eventDescription!!,
                eventElement = eventElement!!,
                pageName = pageName!!,
                subpageName = subpageName!!,
                traceId = traceId!!,
                userId = userId!!,
                netBand = netBand!!,
                networkType = networkType!!,
                customFields = customFields
            )
        }
        // This parameter list must follow Event's declared order, then the Int mask and the
        // trailing Util.DEFAULT_CONSTRUCTOR_MARKER argument. Reordering or adding a property in Event breaks this lookup
        // and shifts every mask bit. Two threads may both do the lookup, but the results are
        // equivalent, so whichever write to constructorRef wins is harmless.
        val localConstructor: Constructor<Event> = this.constructorRef ?:
                Event::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, EventType::class.java, Orientation::class.java,
                    String::class.java, String::class.java, String::class.java, AppState::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, NetworkType::class.java,
                    Boolean::class.javaPrimitiveType, Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // Example: JSON with every key except customFields leaves bit 17 set, giving 0xffff0003
        // instead of 0xfffd0003. That call lands here with customFields null, and Event's own
        // default is used for it. The 0L, 0L and false slots fill id, time and hasActivityDetails;
        // their bits are still set, so their defaults replace these values. The final null fills
        // the marker parameter.
        return localConstructor.newInstance(
            0L,
            0L,
            eventType,
            deviceOrientation,
            transactionId,
            timeStamp,
            sessionId,
            appState,
            eventDescription,
            eventElement,
            pageName,
            subpageName,
            traceId,
            userId,
            netBand,
            networkType,
            false,
            customFields,
            mask0,
            null
        )
    }

    /**
     * Writes nothing on its own for a null Event. Callers needing null support must wrap the
     * adapter with nullSafe(), which handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: Event?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 15 keys are written in options order. id, time and hasActivityDetails are never
        // written, so hasActivityDetails always reads back as false.
        writer.beginObject()
        // Each key written here must match its string in options, or a value written by this
        // adapter would be skipped as unknown when read back.
        writer.name("event-type")
        // eventType may be null, so the nullable delegate is the one given that value.
        nullableEventTypeAdapter.toJson(writer, value_.eventType)
        writer.name("device-orientation")
        orientationAdapter.toJson(writer, value_.deviceOrientation)
        writer.name("x-vf-trace-transaction-id")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("x-vf-trace-timestamp")
        stringAdapter.toJson(writer, value_.timeStamp)
        writer.name("x-vf-trace-session-id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("x-vf-app-state")
        appStateAdapter.toJson(writer, value_.appState)
        writer.name("event-description")
        stringAdapter.toJson(writer, value_.eventDescription)
        writer.name("event-element")
        stringAdapter.toJson(writer, value_.eventElement)
        writer.name("page-name")
        stringAdapter.toJson(writer, value_.pageName)
        writer.name("subpage-name")
        stringAdapter.toJson(writer, value_.subpageName)
        writer.name("x-vf-trace-tid")
        stringAdapter.toJson(writer, value_.traceId)
        writer.name("x-vf-user-id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("x-vf-net-band")
        stringAdapter.toJson(writer, value_.netBand)
        writer.name("x-vf-net-type")
        networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("customFields")
        // Writing through the same qualified adapter that fromJson reads with keeps the
        // customFields format symmetric across a round trip.
        nullableMapOfStringStringAtCustomFieldsAdapter.toJson(writer, value_.customFields)
        // Closes the object. Every key above is written once, so the output never repeats a key.
        writer.endObject()
    }
}

/*
 * Converts Metadata to and from a JSON object whose keys event, device and application each hold a
 * nested object. Each nested object is handled by a CrashEvent, Device or ApplicationDetails
 * adapter obtained from Moshi when this adapter is constructed. fromJson reads the keys in any
 * order into nullable locals and builds Metadata only after endObject. Writing emits the keys in a
 * fixed order. All three fields are required.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixvoza.lib.seclibng.utilities.models.ApplicationDetails
import com.ixvoza.lib.seclibng.utilities.models.Device

/**
 * [JsonAdapter] for [Metadata] data class.
 * @param moshi [Moshi] instance to use for [JsonAdapter] generation.
 * @constructor Creates a new [MetadataJsonAdapter] instance.
 */
internal class MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {
    /**
     * The order sets the index that selectName returns; branches 0, 1 and 2 in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event", "device", "application"
    )

    /**
     * Each nested adapter is looked up once here and reused for every call, so the Moshi instance
     * must be able to supply all three when this class is created.
     */
    private val crashEventAdapter: JsonAdapter<CrashEvent> = moshi.adapter(
        CrashEvent::class.java,
        emptySet(), "event"
    )

    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(
        Device::class.java,
        emptySet(), "device"
    )

    private val applicationDetailsAdapter: JsonAdapter<ApplicationDetails> = moshi.adapter(
        ApplicationDetails::class.java,
        emptySet(), "application"
    )

    /**
     * 30 equals the length of "GeneratedJsonAdapter(Metadata)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Metadata")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Metadata {
        var event: CrashEvent? = null
        var device: Device? = null
        var application: ApplicationDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null fails at once through unexpectedNull, naming the
                // field, before the rest of the object is read.
                0 -> event = crashEventAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "event", "event", reader
                )
                1 -> device = deviceAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "device", "device", reader
                )
                2 -> application = applicationDetailsAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "application", "application", reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their values, whatever the nesting,
                    // so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing entirely is detected only here, after the whole object has been consumed,
        // and it is reported through missingProperty.
        return Metadata(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            device = device ?: throw Util.missingProperty("device", "device", reader),
            application = application ?: throw Util.missingProperty(
                "application",
                "application", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each nested adapter writes its own complete object after the name set just before it, so
        // the output mirrors the nesting that fromJson expects.
        writer.beginObject()
        writer.name("event")
        crashEventAdapter.toJson(writer, value_.event)
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.name("application")
        applicationDetailsAdapter.toJson(writer, value_.application)
        writer.endObject()
    }
}

/*
 * Reads and writes CrashEvent JSON objects by matching the keys "id", "is_fatal" and "timestamp"
 * against a precomputed option table. fromJson collects each field into a nullable local and
 * builds the event only after the object closes, so the order of keys in the input does not
 * matter. toJson hands each field to the String, boolean and long adapters, which are fetched from
 * the Moshi instance once when the adapter is constructed.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class CrashEventJsonAdapter(moshi: Moshi) : JsonAdapter<CrashEvent>() {
    /**
     * selectName in fromJson returns indices 0, 1 and 2 in this order, so reordering these names
     * requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_fatal", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isFatal")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CrashEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): CrashEvent {
        var id: String? = null
        var isFatal: Boolean? = null
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, while a repeated key simply
                    // overwrites the earlier value.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    isFatal = booleanAdapter.fromJson(reader)
                    if (isFatal == null) {
                        throw Util.unexpectedNull("isFatal", "is_fatal", reader)
                    }
                }
                2 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so the elvis throws a missing-property
        // error that names both the Kotlin and the JSON name.
        return CrashEvent(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isFatal = isFatal ?: throw Util.missingProperty("isFatal", "is_fatal", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CrashEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written each time, in the fixed order id, is_fatal, timestamp.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("is_fatal")
        booleanAdapter.toJson(writer, value_.isFatal)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}

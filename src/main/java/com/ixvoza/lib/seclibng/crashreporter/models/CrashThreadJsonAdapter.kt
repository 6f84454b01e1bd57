/*
 * Converts CrashThread values to and from a JSON object with the keys id, main, crashed, name and
 * stack. Each field is handled by a value adapter that the given Moshi supplies once, at
 * construction, and that is reused on every call. Reading walks the object's keys, matches each
 * against a fixed option table and stores it in a local; CrashThread is built only after the whole
 * object is consumed. crashed is the one field that must be present and non-null. Writing emits
 * the same five keys in a fixed order.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CrashThread] data class.
 * @param moshi [Moshi] instance to use for [JsonAdapter] generation.
 * @constructor Creates a new [CrashThreadJsonAdapter] instance.
 */
internal class CrashThreadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrashThread>() {
    /**
     * The order here fixes the index that selectName returns, so the when branches in fromJson
     * must stay aligned with it; for example "stack" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "main", "crashed", "name", "stack"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "main"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "crashed"
    )

    /**
     * Built with Types.newParameterizedType so Moshi resolves an adapter for the ThreadStackTrace
     * elements rather than for a raw List.
     */
    private val nullableListOfThreadStackTraceAdapter: JsonAdapter<List<ThreadStackTrace>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ThreadStackTrace::class.java
            ),
            emptySet(), "stack"
        )

    /**
     * The capacity of 33 is exactly the length of "GeneratedJsonAdapter(CrashThread)": 21 + 11 +
     * 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CrashThread")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CrashThread {
        var id: String? = null
        var main: Boolean? = null
        // Held as Boolean? so that a missing key can be told apart from false once the object
        // ends.
        var crashed: Boolean? = null
        var name: String? = null
        var stack: List<ThreadStackTrace>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(
                    reader
                )
                1 -> main = nullableBooleanAdapter.fromJson(
                    reader
                )
                // A key present with JSON null fails here through unexpectedNull, while a key that
                // is absent fails only after endObject through missingProperty.
                2 -> crashed = booleanAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "crashed", "crashed", reader
                )
                3 -> name = nullableStringAdapter.fromJson(
                    reader
                )
                4 -> stack = nullableListOfThreadStackTraceAdapter.fromJson(
                    reader
                )
                -1 -> {
                    // Keys not in options yield -1; both the name and its value are skipped so the
                    // next hasNext starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input overwrites the earlier local, so the last occurrence wins.
        return CrashThread(
            id = id,
            main = main,
            crashed = crashed ?: throw Util.missingProperty("crashed", "crashed", reader),
            name = name,
            stack = stack
        )
    }

    override fun toJson(writer: JsonWriter, value_: CrashThread?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are always written, even when a value is null; whether a null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("main")
        nullableBooleanAdapter.toJson(writer, value_.main)
        writer.name("crashed")
        booleanAdapter.toJson(writer, value_.crashed)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("stack")
        nullableListOfThreadStackTraceAdapter.toJson(writer, value_.stack)
        writer.endObject()
    }
}

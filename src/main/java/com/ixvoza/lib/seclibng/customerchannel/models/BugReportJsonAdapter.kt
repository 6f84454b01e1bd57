/*
 * Reads and writes BugReport objects as JSON with Moshi. fromJson walks the object, fills local
 * values and tracks in a bit mask which defaulted parameters were present. It then builds the
 * object directly, or through Kotlin's default-argument constructor so that a missing timestamp
 * takes BugReport's default. toJson always writes both fields in a fixed order.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BugReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BugReport>() {
    /**
     * Indexes match the when branches in fromJson: 0 is description and 1 is timestamp, while
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    /**
     * Cached reflective lookup of the default-argument constructor; it is volatile so other
     * threads see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BugReport>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("BugReport").append(')')
        }

    override fun fromJson(reader: JsonReader): BugReport {
        var description: String? = null
        var timestamp: Long = 0L
        // Each set bit marks a parameter that still takes its default, so -1 starts with every bit
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("description", "description", reader)
                }

                1 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timestamp", "timestamp", reader)
                    // Clear the bit of the defaulted timestamp parameter
                    mask0 = 0xfffffffd.toInt() and mask0
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when timestamp was read and bit 1 was cleared: -1 and 0xfffffffd
        // gives 0xfffffffd, which is -3. A missing description still throws below.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BugReport(
                description = description ?: throw
                        Util.missingProperty("description", "description", reader),
                timestamp = timestamp
            )
        } else {
            // Reached when timestamp is absent: mask0 stays -1, so the constructor fills in the
            // default timestamp while description is passed as read.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BugReport> = this.constructorRef ?: BugReport::class.java.getDeclaredConstructor(
                String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                description ?: throw Util.missingProperty("description", "description", reader),
                timestamp,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BugReport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}

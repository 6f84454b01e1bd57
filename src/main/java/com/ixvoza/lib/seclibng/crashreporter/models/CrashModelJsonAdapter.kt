/*
 * Converts CrashModel to and from JSON, passing the metadata, exception and thread-list values to
 * adapters that are fetched from Moshi once at construction. fromJson records in a bit mask which
 * keys appeared. When all three appeared, it calls the primary constructor directly. Otherwise it
 * calls CrashModel's synthetic defaults constructor through reflection, so that absent fields take
 * their declared defaults. That constructor is looked up the first time it is needed and then
 * cached in constructorRef.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
internal class CrashModelJsonAdapter(moshi: Moshi) : JsonAdapter<CrashModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata",
            "exception", "threads")

    private val nullableMetadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
            emptySet(), "metadata")

    private val nullableExceptionDetailsAdapter: JsonAdapter<ExceptionDetails?> =
            moshi.adapter(ExceptionDetails::class.java, emptySet(), "exception")

    private val nullableListOfCrashThreadAdapter: JsonAdapter<List<CrashThread>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CrashThread::class.java),
            emptySet(), "threads")

    /**
     * Volatile, so a constructor cached by one thread is seen by other threads. If two threads
     * race, both look up the same constructor and the later write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CrashModel>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CrashModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CrashModel {
        var metadata: Metadata? = null
        var exception: ExceptionDetails? = null
        var threads: List<CrashThread>? = null
        // Bits still set mark parameters that fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    metadata = nullableMetadataAdapter.fromJson(reader)
                    // Clearing bit 0 marks metadata as supplied, even when its JSON value was
                    // null.
                    mask = mask and 1.inv()
                }
                1 -> {
                    exception = nullableExceptionDetailsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    threads = nullableListOfCrashThreadAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, which means all three keys were read. For
        // example, input with only metadata leaves the mask at -2, with bits 1 and 2 still set,
        // and takes the reflective path.
        if (mask == -8) {
            return CrashModel(
                    metadata = metadata,
                    exception = exception,
                    threads = threads
            )
        }
        // The lookup signature is the three fields, followed by the int mask and the marker type
        // that Kotlin appends to defaults constructors.
        val localConstructor: Constructor<CrashModel> = this.constructorRef
                ?: CrashModel::class.java.getDeclaredConstructor(Metadata::class.java,
                        ExceptionDetails::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                metadata,
                exception,
                threads,
                mask,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CrashModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key name is written even when its property is null, always in the order metadata,
        // exception, threads.
        writer.beginObject()
        writer.name("metadata")
        nullableMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("exception")
        nullableExceptionDetailsAdapter.toJson(writer, value_.exception)
        writer.name("threads")
        nullableListOfCrashThreadAdapter.toJson(writer, value_.threads)
        writer.endObject()
    }
}

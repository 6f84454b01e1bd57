/*
 * Converts ExceptionDetails to and from a JSON object with the keys name and code_name. fromJson
 * records in a bit mask whether code_name appeared. If it did, the constructor is called directly.
 * Otherwise, Kotlin's synthetic defaults constructor is found by reflection, cached in
 * constructorRef and invoked with the mask, so that the declared default for codeName applies.
 * name is required on both paths.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ExceptionDetails] data class.
 * @param moshi [Moshi] instance to use for [JsonAdapter] generation.
 * @constructor Creates a new [ExceptionDetailsJsonAdapter] instance.
 */
internal class ExceptionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExceptionDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "code_name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "codeName"
    )

    @Volatile
    private var constructorRef: Constructor<ExceptionDetails>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ExceptionDetails")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ExceptionDetails {
        var name: String? = null
        var codeName: String? = null
        // Starts with every bit set, which means "use the default" for each parameter; bit 1 (0x2)
        // stands for codeName.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> {
                    codeName = nullableStringAdapter.fromJson(
                        reader
                    )
                    // Cleared even when the value is JSON null, so an explicit null is passed on
                    // as given rather than being replaced by the default.
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and 0x2.inv() gives 0xfffffffd, which is -3, so this holds exactly when code_name was
        // read.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ExceptionDetails(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                codeName = codeName
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val constructorRef = this.constructorRef ?: ExceptionDetails::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
                this.constructorRef = it
            }
        // The arguments match the parameter types given to getDeclaredConstructor: name, codeName,
        // the mask as an int, and a null marker.
        return constructorRef.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            codeName,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExceptionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, so code_name is emitted even when it still holds its
        // default.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code_name")
        nullableStringAdapter.toJson(writer, value_.codeName)
        writer.endObject()
    }
}

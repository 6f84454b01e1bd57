/*
 * Converts ApiRetry to and from JSON. Reading walks the object once and matches names against a
 * prebuilt options table. It rejects explicit nulls and clears one bit of a mask for each field
 * seen. The mask then chooses between the plain constructor and a cached constructor that fills in
 * defaults. Writing always emits all four fields in a fixed order.
 */
package com.ixvoza.lib.seclibng.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiRetryJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRetry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "limited", "count",
      "interval")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  @Volatile
  private var constructorRef: Constructor<ApiRetry>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiRetry").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiRetry {
    // Every bit starts set, and each field read clears its own bit, so the bits still set mark
    // parameters that take their declared defaults.
    var mask = -1
    // These are placeholders only. A field left at its placeholder is replaced by its default,
    // because its mask bit stays set.
    var enabled: Boolean? = false
    var limited: Boolean? = false
    var count: Int? = 0
    var interval: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped along with their values. A repeated known name overwrites
          // the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enabled = booleanAdapter.fromJson(reader)
          if (enabled == null) {
            throw Util.unexpectedNull("enabled", "enabled", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          limited = booleanAdapter.fromJson(reader)
          if (limited == null) {
            throw Util.unexpectedNull("limited", "limited", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          interval = intAdapter.fromJson(reader)
          if (interval == null) {
            throw Util.unexpectedNull("interval", "interval", reader)
          }
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: when all four fields are present, bits 0 to 3 are cleared and the mask equals
    // exactly this value. With only count present, bits 0, 1 and 3 (and every higher bit) stay
    // set, so the reflective path below fills in enabled, limited and interval.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters of the default constructor are optional so we can use a compiled constructor
      // here
      return ApiRetry(
          enabled = enabled!!,
          limited = limited!!,
          count = count!!,
          interval = interval!!
      )
    }
    // The constructor is looked up once and kept in constructorRef. Its trailing int mask and
    // marker parameters follow Kotlin's convention for constructors with default arguments.
    val localConstructor = this.constructorRef ?:
        ApiRetry::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(enabled, limited, count, interval, mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: ApiRetry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("limited")
    booleanAdapter.toJson(writer, value_.limited)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("interval")
    intAdapter.toJson(writer, value_.interval)
    writer.endObject()
  }
}

/*
 * Reads and writes ThreadStackTrace as a JSON object. fromJson walks the object's keys, matches
 * each against a fixed name table and hands the value to a nullable Int, Boolean or String
 * adapter. toJson writes all six names in a fixed order. Missing keys leave fields null, and
 * unknown keys are skipped.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThreadStackTraceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThreadStackTrace>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for index
   * through 5 for library, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "crashed", "symbol",
      "address", "offset", "library")

  /**
   * One adapter per value type is shared by all fields of that type, so offset reuses this Int
   * adapter and address and library reuse the String one.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "crashed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "symbol")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ThreadStackTrace").append(')')
  }

  override fun fromJson(reader: JsonReader): ThreadStackTrace {
    var index: Int? = null
    var crashed: Boolean? = null
    var symbol: String? = null
    var address: String? = null
    var offset: Int? = null
    var library: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> index = nullableIntAdapter.fromJson(reader)
        1 -> crashed = nullableBooleanAdapter.fromJson(reader)
        2 -> symbol = nullableStringAdapter.fromJson(reader)
        3 -> address = nullableStringAdapter.fromJson(reader)
        4 -> offset = nullableIntAdapter.fromJson(reader)
        5 -> library = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. A missing key never fails here, because no field is required.
    reader.endObject()
    return ThreadStackTrace(
        index = index,
        crashed = crashed,
        symbol = symbol,
        address = address,
        offset = offset,
        library = library
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThreadStackTrace?) {
    // A null object is rejected rather than written as JSON null. Callers must wrap the adapter
    // with nullSafe to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("crashed")
    nullableBooleanAdapter.toJson(writer, value_.crashed)
    writer.name("symbol")
    nullableStringAdapter.toJson(writer, value_.symbol)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("offset")
    nullableIntAdapter.toJson(writer, value_.offset)
    writer.name("library")
    nullableStringAdapter.toJson(writer, value_.library)
    writer.endObject()
  }
}

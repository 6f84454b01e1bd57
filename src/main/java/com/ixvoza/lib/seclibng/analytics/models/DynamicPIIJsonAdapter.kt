/*
 * Reads and writes DynamicPII as a JSON object, handing each value to an adapter taken from the
 * given Moshi instance. fromJson walks the object once, matches each key against a prebuilt
 * options table and keeps the values in local nullables. It builds the model only at the end, so
 * key order in the input does not matter. toJson writes the three keys in a fixed order. Both
 * directions reject nulls: an explicit JSON null, a missing key or a null value passed to toJson
 * all throw.
 */
package com.ixvoza.lib.seclibng.analytics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixvoza.lib.seclibng.analytics.enums.EventType

class DynamicPIIJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DynamicPII>() {
  /**
   * selectName returns each key's index in this list, so the order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventType", "regexPattern",
      "maskedString")

  private val listOfEventTypeAdapter: JsonAdapter<List<EventType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventType::class.java),
      emptySet(), "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pattern")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mask")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DynamicPII").append(')') }

  override fun fromJson(reader: JsonReader): DynamicPII {
    var type: List<EventType>? = null
    var pattern: List<String>? = null
    var mask: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> type = listOfEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "eventType", reader)
        1 -> pattern = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pattern",
            "regexPattern", reader)
        2 -> mask = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mask",
            "maskedString", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local value null, and the missing-property error is thrown only
    // after the whole object has been read.
    return DynamicPII(
        type = type ?: throw Util.missingProperty("type", "eventType", reader),
        pattern = pattern ?: throw Util.missingProperty("pattern", "regexPattern", reader),
        mask = mask ?: throw Util.missingProperty("mask", "maskedString", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DynamicPII?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventType")
    listOfEventTypeAdapter.toJson(writer, value_.type)
    writer.name("regexPattern")
    listOfStringAdapter.toJson(writer, value_.pattern)
    writer.name("maskedString")
    stringAdapter.toJson(writer, value_.mask)
    writer.endObject()
  }
}

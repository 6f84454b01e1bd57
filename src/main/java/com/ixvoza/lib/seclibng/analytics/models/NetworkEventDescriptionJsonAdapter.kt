/*
 * Converts NetworkEventDescription to and from JSON with Moshi. fromJson matches keys by their
 * position in options and skips unknown ones. It records in an inverted bit mask which constructor
 * parameters with defaults were actually read. If all of them were read it calls the constructor
 * directly; otherwise it uses Kotlin's synthetic defaults constructor, looked up by reflection
 * once and cached in constructorRef.
 */
package com.ixvoza.lib.seclibng.analytics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkEventDescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkEventDescription>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches 0
   * to 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestDate", "endPoint",
      "responseTimeinMS", "protocol", "responseCode", "responseContentType", "responseMessage",
      "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tookMs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "protocol")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "responseCode")

  /**
   * Written after the first reflective lookup; volatile lets other threads see the cached
   * constructor, and concurrent first calls each store the same one.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkEventDescription>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkEventDescription").append(')')
    }

  override fun fromJson(reader: JsonReader): NetworkEventDescription {
    var requestDate: String? = null
    // Start at the class defaults; the non-null adapters throw on a JSON null, so these never
    // become null.
    var tookMs: Long? = 0L
    var protocol: String? = null
    var responseCode: Int? = 0
    var responseContentType: String? = null
    var responseMessage: String? = null
    var error: String? = null
    var url: String? = null

    // Starts with all bits set; bit n stands for constructor parameter n, and reading a defaulted
    // parameter clears its bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, while a missing key is only reported after
          // endObject.
          requestDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestDate",
              "requestDate", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
              "endPoint", reader)
        }
        // tookMs is constructor parameter 6, so reading it clears bit 0x40; later branches clear
        // 0x80 through 0x800 for parameters 7 to 11.
        2 -> {
          tookMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tookMs",
              "responseTimeinMS", reader)
          // $mask is inverted
          mask = mask and 0xffffffbf.toInt()
        }
        3 -> {
          protocol = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        4 -> {
          responseCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseCode",
              "responseCode", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        5 -> {
          responseContentType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        6 -> {
          responseMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        7 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff03f means bits 6 to 11 are cleared. For example, JSON without "error" leaves
    // 0xfffff83f, so the else branch runs and the constructor falls back to error's default of
    // null.
    if (mask == 0xfffff03f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkEventDescription(
          requestDate = requestDate ?: throw Util.missingProperty("requestDate", "requestDate",
              reader),
          url = url ?: throw Util.missingProperty("url", "endPoint", reader),
          tookMs = tookMs!!,
          protocol = protocol,
          responseCode = responseCode!!,
          responseContentType = responseContentType,
          responseMessage = responseMessage,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types are the twelve declared parameters in order, followed by the int
        // mask and the DefaultConstructorMarker of the synthetic constructor; a change to the
        // class's parameters must be mirrored here.
        localConstructor = NetworkEventDescription::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            MutableMap::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor
      }
      // The nulls and 0L fill traceId, requestHeaders, httpType and startTime, whose mask bits are
      // still set, so the constructor replaces them with "NA", an empty map, "NA" and
      // TimeHelper.now().
      return localConstructor.newInstance(
          requestDate ?: throw Util.missingProperty("requestDate", "requestDate", reader),
          null,
          null,
          null,
          url ?: throw Util.missingProperty("url", "endPoint", reader),
          0L,
          tookMs,
          protocol,
          responseCode,
          responseContentType,
          responseMessage,
          error,
          mask,
          null
      )
    }
  }


  /**
   * Writes the eight mapped fields in a fixed order, whatever was present when the object was
   * read; ignored fields are never written.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkEventDescription?) {
    if (value_ == null) {
      // A null value is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestDate")
    stringAdapter.toJson(writer, value_.requestDate)
    writer.name("endPoint")
    stringAdapter.toJson(writer, value_.url)
    writer.name("responseTimeinMS")
    longAdapter.toJson(writer, value_.tookMs)
    writer.name("protocol")
    nullableStringAdapter.toJson(writer, value_.protocol)
    writer.name("responseCode")
    intAdapter.toJson(writer, value_.responseCode)
    writer.name("responseContentType")
    nullableStringAdapter.toJson(writer, value_.responseContentType)
    writer.name("responseMessage")
    nullableStringAdapter.toJson(writer, value_.responseMessage)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

}

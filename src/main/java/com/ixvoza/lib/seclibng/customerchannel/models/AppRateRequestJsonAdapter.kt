/*
 * Converts AppRateRequest to and from a JSON object keyed rate, session_id, user_id, install_id,
 * sdk_version and core_version. Reading matches keys against a prebuilt options table and hands
 * values to an Int adapter or one shared String adapter, both taken from Moshi at construction.
 * The object is built only after the closing brace. Writing emits all six keys in that fixed
 * order.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppRateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppRateRequest>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "session_id", "user_id",
      "install_id", "sdk_version", "core_version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "rating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppRateRequest").append(')') }

  override fun fromJson(reader: JsonReader): AppRateRequest {
    // Locals start null so that a key absent from the input can be told apart from one that was
    // read.
    var rating: Int? = null
    var sessionId: String? = null
    var userId: String? = null
    var installID: String? = null
    var sdkVersion: String? = null
    var coreVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws at once rather than being stored.
        0 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rate",
            reader)
        1 -> sessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionId", "session_id", reader)
        2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        3 -> installID = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("installID", "install_id", reader)
        4 -> sdkVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sdkVersion", "sdk_version", reader)
        5 -> coreVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coreVersion", "core_version", reader)
        -1 -> {
          // Unknown keys (selectName returns -1) are skipped along with their values, so extra
          // fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still missing after the object ends throws, e.g. {"rate":5} sets rating but fails on
    // session_id.
    return AppRateRequest(
        rating = rating ?: throw Util.missingProperty("rating", "rate", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        installID = installID ?: throw Util.missingProperty("installID", "install_id", reader),
        sdkVersion = sdkVersion ?: throw Util.missingProperty("sdkVersion", "sdk_version", reader),
        coreVersion = coreVersion ?: throw Util.missingProperty("coreVersion", "core_version",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AppRateRequest?) {
    // A null value is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    intAdapter.toJson(writer, `value`.rating)
    writer.name("session_id")
    stringAdapter.toJson(writer, `value`.sessionId)
    writer.name("user_id")
    stringAdapter.toJson(writer, `value`.userId)
    writer.name("install_id")
    stringAdapter.toJson(writer, `value`.installID)
    writer.name("sdk_version")
    stringAdapter.toJson(writer, `value`.sdkVersion)
    writer.name("core_version")
    stringAdapter.toJson(writer, `value`.coreVersion)
    writer.endObject()
  }
}

/*
 * Moshi adapter for maps marked with @CustomFields. Reading always returns an empty map. Writing
 * emits a null value first, then writes each map entry as a name/value pair.
 */
package com.ixvoza.lib.seclibng.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Adapter which can help deserialize and serialize custom Fields as part of the Event
 */
internal object CustomFieldsAdapter {
    @FromJson
    @CustomFields
    fun fromJson(jsonReader: JsonReader): Map<String, String> {
        return mapOf()
    }

    @ToJson
    fun toJson(jsonWriter: JsonWriter, @CustomFields customFields: Map<String, String>?) {
        jsonWriter.nullValue()

        // A null map or an empty map adds nothing after the null value.
        customFields?.let {
            if (customFields.isNotEmpty()) {

                // Entries are written in the map's iteration order.
                customFields.forEach { (key, value) ->
                    jsonWriter.name(key)
                    jsonWriter.value(value)
                }
            }
        }
    }
}

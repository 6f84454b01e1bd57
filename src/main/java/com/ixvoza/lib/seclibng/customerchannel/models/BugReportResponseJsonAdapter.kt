/*
 * Converts BugReportResponse to and from JSON, mapping the JSON name id to the reportId property.
 * fromJson requires id to be present and non-null, throwing otherwise, and ignores every other
 * name. toJson writes a single id field and rejects a null value.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BugReportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BugReportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reportId")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BugReportResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): BugReportResponse {
        var reportId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If id appears more than once, the last value wins; an explicit null fails
                    // here rather than at the missing-property check.
                    reportId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reportId", "id", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BugReportResponse(
            reportId = reportId ?: throw Util.missingProperty("reportId", "id", reader)
        )
    }

    /**
     * Throws on null instead of writing a JSON null; callers that want nulls must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BugReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.reportId)
        writer.endObject()
    }
}

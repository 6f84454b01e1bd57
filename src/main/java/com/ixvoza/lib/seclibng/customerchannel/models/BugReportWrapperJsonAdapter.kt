/*
 * Converts a BugReportWrapper to and from a JSON object by handing each of its three fields to an
 * adapter obtained from the supplied Moshi instance. Reading collects fields in any order into
 * nullable locals, and builds the wrapper only after the object closes. Writing always emits the
 * fields in a fixed order: bugReport, application, device. The key order in options must match the
 * indices handled in fromJson.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixvoza.lib.seclibng.utilities.models.ApplicationDetails
import com.ixvoza.lib.seclibng.utilities.models.Device

public class BugReportWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BugReportWrapper>() {
    /**
     * selectName returns 0, 1 or 2 for these names in this order, so reordering them means
     * changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bugReport", "application", "device")

    private val bugReportAdapter: JsonAdapter<BugReport> = moshi.adapter(BugReport::class.java,
        emptySet(), "bugReport")

    private val applicationDetailsAdapter: JsonAdapter<ApplicationDetails> =
        moshi.adapter(ApplicationDetails::class.java, emptySet(), "application")

    private val deviceAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java, emptySet(),
        "device")

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BugReportWrapper").append(')')
    }

    public override fun fromJson(reader: JsonReader): BugReportWrapper {
        var bugReport: BugReport? = null
        var application: ApplicationDetails? = null
        var device: Device? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a field throws at once, rather than being treated
                    // as an absent key.
                    bugReport = bugReportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bugReport", "bugReport", reader)
                }
                1 -> {
                    application = applicationDetailsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("application", "application", reader)
                }
                2 -> {
                    device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
                        "device", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys other than the three known names are skipped together with their
                    // values, so extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here; if a key repeats, the
        // last value read is kept.
        return BugReportWrapper(
            bugReport = bugReport ?: throw Util.missingProperty("bugReport", "bugReport", reader),
            application = application ?: throw Util.missingProperty("application", "application",
                reader),
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BugReportWrapper?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bugReport")
        bugReportAdapter.toJson(writer, value_.bugReport)
        writer.name("application")
        applicationDetailsAdapter.toJson(writer, value_.application)
        writer.name("device")
        deviceAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}

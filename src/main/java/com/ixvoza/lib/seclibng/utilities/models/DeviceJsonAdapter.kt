/*
 * Converts Device to and from a JSON object with snake_case keys, using Moshi adapters for String,
 * Long, Orientation and Boolean. fromJson stores each matched key in a local and clears that key's
 * bit in mask0. The exceptions are storage_total and wifi_state, which must be present and
 * non-null and throw otherwise. After the object ends, the mask chooses between the named-argument
 * constructor and a reflective defaults constructor cached in constructorRef. toJson writes all
 * fifteen keys in options order, and each key's index in options must match its branch, its mask
 * bit and its constructor position.
 */
package com.ixvoza.lib.seclibng.utilities.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
    private val options = JsonReader.Options.of("model", "machine", "cpu", "os_build_version",
            "os_display_version", "platform", "locale", "memory_total", "memory_used", "orientation",
            "screen_size", "storage_total", "storage_used", "wifi_state", "wifi_ssid")

    /**
     * Serves the nine String properties.
     */
    private val nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet(), "model")

    /**
     * Boxed Long adapter for memory_total, memory_used and storage_used, all of which accept JSON
     * null.
     */
    private val nullableLongAdapter =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "memoryTotal")

    private val nullableOrientationAdapter =
            moshi.adapter<Orientation?>(Orientation::class.java, emptySet(), "orientation")

    /**
     * Primitive Long adapter used only for storage_total; a null result from it is rejected at the
     * call site.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "storageTotal")

    /**
     * Used only for wifi_state, whose null result is likewise rejected at the call site.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "wifiState")

    @Volatile
    private var constructorRef: Constructor<Device>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Device"})"

    override fun fromJson(reader: JsonReader): Device {
        reader.beginObject()
        // Bits 0..14 follow the options indices; starting from -1 means every bit begins set,
        // which marks each key as not yet seen.
        var mask0 = -1
        var model: String? = null
        var machine: String? = null
        var cPU: String? = null
        var oSBuildVersion: String? = null
        var oSDisplayVersion: String? = null
        var platform: String? = null
        var locale: String? = null
        var memoryTotal: Long? = null
        var memoryUsed: Long? = null
        var orientation: Orientation? = null
        var screenSize: String? = null
        var storageTotal: Long? = null
        var storageUsed: Long? = null
        var wifiState: Boolean? = null
        var wifiSSID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    machine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    cPU = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    oSBuildVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    oSDisplayVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    memoryTotal = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    memoryUsed = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    orientation = nullableOrientationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    screenSize = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    // No mask bit is cleared for this key. Its presence shows instead as
                    // storageTotal becoming non-null, and a JSON null throws at once through
                    // unexpectedNull.
                    storageTotal =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storageTotal",
                            "storage_total", reader)
                }
                12 -> {
                    storageUsed = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    // Same pattern as storage_total: presence shows as a non-null local, and null
                    // input throws immediately.
                    wifiState =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wifiState"
                            , "wifi_state", reader)
                }
                14 -> {
                    wifiSSID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default was read, so no defaults are needed.
        if (mask0 == 0xffffa800.toInt()) {
            return Device(
                    model = model,
                    machine = machine,
                    CPU = cPU,
                    OSBuildVersion = oSBuildVersion,
                    OSDisplayVersion = oSDisplayVersion,
                    platform = platform,
                    locale = locale,
                    memoryTotal = memoryTotal,
                    memoryUsed = memoryUsed,
                    orientation = orientation,
                    screenSize = screenSize,
                    storageTotal = storageTotal ?: throw Util.missingProperty("storageTotal",
                            "storage_total", reader),
                    storageUsed = storageUsed,
                    wifiState = wifiState ?: throw Util.missingProperty("wifiState", "wifi_state"
                            , reader),
                    wifiSSID = wifiSSID
            )
        } else {
            // These types must match Device's constructor exactly: primitive long and boolean for
            // the two required properties, boxed Long for the nullable ones, then the int mask and
            // DefaultConstructorMarker. A mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = this@DeviceJsonAdapter.constructorRef ?:
            Device::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    Orientation::class.java, String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached so that later partial objects skip the reflective lookup; because the
                // field is volatile, a race only repeats the lookup.
                this@DeviceJsonAdapter.constructorRef = it
            }

            // The defaults constructor applies the declared default for each parameter that has
            // one and whose mask bit is set. The two required values are checked non-null before
            // the call, and the final null fills the marker slot.
            return localConstructor.newInstance(model, machine, cPU, oSBuildVersion, oSDisplayVersion,
                    platform, locale, memoryTotal, memoryUsed, orientation, screenSize,
                    storageTotal ?: throw Util.missingProperty("storageTotal", "storage_total",
                            reader), storageUsed, wifiState ?: throw Util.missingProperty("wifiState"
                    , "wifi_state", reader), wifiSSID, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Device?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            // Keys are written in options order; storage_total and wifi_state always carry a
            // value, while the appearance of null-valued keys depends on the writer's
            // serializeNulls setting.
            beginObject()
            name("model")
            nullableStringAdapter.toJson(writer, value_.model)
            name("machine")
            nullableStringAdapter.toJson(writer, value_.machine)
            name("cpu")
            nullableStringAdapter.toJson(writer, value_.CPU)
            name("os_build_version")
            nullableStringAdapter.toJson(writer, value_.OSBuildVersion)
            name("os_display_version")
            nullableStringAdapter.toJson(writer, value_.OSDisplayVersion)
            name("platform")
            nullableStringAdapter.toJson(writer, value_.platform)
            name("locale")
            nullableStringAdapter.toJson(writer, value_.locale)
            name("memory_total")
            nullableLongAdapter.toJson(writer, value_.memoryTotal)
            name("memory_used")
            nullableLongAdapter.toJson(writer, value_.memoryUsed)
            name("orientation")
            nullableOrientationAdapter.toJson(writer, value_.orientation)
            name("screen_size")
            nullableStringAdapter.toJson(writer, value_.screenSize)
            name("storage_total")
            longAdapter.toJson(writer, value_.storageTotal)
            name("storage_used")
            nullableLongAdapter.toJson(writer, value_.storageUsed)
            name("wifi_state")
            booleanAdapter.toJson(writer, value_.wifiState)
            name("wifi_ssid")
            nullableStringAdapter.toJson(writer, value_.wifiSSID)
            endObject()
        }
    }
}

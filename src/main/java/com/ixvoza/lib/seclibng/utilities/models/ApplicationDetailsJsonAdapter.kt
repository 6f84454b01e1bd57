/*
 * Converts ApplicationDetails to and from a JSON object with snake_case keys, using Moshi adapters
 * for the String, AppState and Orientation property types. fromJson matches each key against
 * options, stores the value in a local and clears that key's bit in a mask. After the object ends,
 * the mask decides between the plain constructor and a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes all sixteen keys in a fixed order. Each key's
 * position in options must equal its when branch, its mask bit and its constructor argument
 * position.
 */
package com.ixvoza.lib.seclibng.utilities.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApplicationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationDetails>() {
    /**
     * selectName returns the index into this list, so reordering or inserting a key shifts every
     * branch and mask bit after it.
     */
    private val options = JsonReader.Options.of("name", "bundle_id", "custom_bundle_id",
            "build_version", "display_version", "extension_id", "app_status", "battery_state",
            "carrier", "orientation", "current_view", "sdk_version", "core_version", "install_id",
            "user_id", "session_id")

    /**
     * Shared by all fourteen String properties, for both reading and writing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    private val nullableAppStateAdapter =
            moshi.adapter<AppState?>(AppState::class.java, emptySet(), "appStatus")

    private val nullableOrientationAdapter =
            moshi.adapter<Orientation?>(Orientation::class.java, emptySet(), "orientation")

    /**
     * Volatile so that a constructor found on one thread is visible to the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicationDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ApplicationDetails"})"

    override fun fromJson(reader: JsonReader): ApplicationDetails {
        var name: String? = null
        var bundleID: String? = null
        var customBundleID: String? = null
        var buildVersion: String? = null
        var displayVersion: String? = null
        var extensionID: String? = null
        var appStatus: AppState? = null
        var batteryState: String? = null
        var carrier: String? = null
        var orientation: Orientation? = null
        var currentView: String? = null
        var SDKVersion: String? = null
        var coreSdkVersion: String? = null
        var installID: String? = null
        var userID: String? = null
        var sessionID: String? = null
        // run makes the reader the receiver, so plain this inside the block is the reader, and the
        // adapter's own fields need the labelled this@ApplicationDetailsJsonAdapter.
        return reader.run {
            // Starts with all 32 bits set, and each property read clears its own bit, so a bit in
            // 0..15 that is still set marks a key absent from the JSON.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // An explicit JSON null still clears the bit, so the property becomes null
                        // rather than its default; a repeated key overwrites the earlier value.
                        name = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 0).inv()
                    }
                    1 -> {
                        bundleID = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 1).inv()
                    }
                    2 -> {
                        customBundleID = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 2).inv()
                    }
                    3 -> {
                        buildVersion = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 3).inv()
                    }
                    4 -> {
                        displayVersion = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 4).inv()
                    }
                    5 -> {
                        extensionID = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 5).inv()
                    }
                    6 -> {
                        appStatus = nullableAppStateAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 6).inv()
                    }
                    7 -> {
                        batteryState = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 7).inv()
                    }
                    8 -> {
                        carrier = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 8).inv()
                    }
                    9 -> {
                        orientation = nullableOrientationAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 9).inv()
                    }
                    10 -> {
                        currentView = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 10).inv()
                    }
                    11 -> {
                        SDKVersion = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 11).inv()
                    }
                    12 -> {
                        coreSdkVersion = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 12).inv()
                    }
                    13 -> {
                        installID = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 13).inv()
                    }
                    14 -> {
                        userID = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 14).inv()
                    }
                    15 -> {
                        sessionID = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and (1 shl 15).inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Skipping the value as well keeps the reader aligned on the next name.
                        skipValue()
                    }
                }
            }
            endObject()
            // All sixteen properties were read, so no defaults are needed.
            if (mask0 == 0xffff0000.toInt()) {
                ApplicationDetails(name, bundleID, customBundleID, buildVersion,
                        displayVersion, extensionID, appStatus, batteryState,
                        carrier, orientation, currentView, SDKVersion, coreSdkVersion,
                        installID, userID, sessionID)
            } else {
                // The parameter list mirrors the sixteen property types of ApplicationDetails,
                // followed by the int mask and the marker; it must match exactly, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val localConstructor = this@ApplicationDetailsJsonAdapter.constructorRef
                        ?: ApplicationDetails::class.java.getDeclaredConstructor(String::class.java,
                                String::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java, AppState::class.java,
                                String::class.java, String::class.java, Orientation::class.java,
                                String::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java, String::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            // Caching the constructor avoids repeating the reflective lookup for
                            // every partial object.
                            this@ApplicationDetailsJsonAdapter.constructorRef = it
                        }

                // Kotlin's defaults constructor substitutes the declared default for each
                // parameter whose mask bit is set. Absent keys therefore get defaults, while keys
                // that were read, including explicit nulls, pass through as read. The trailing
                // null fills the marker slot.
                localConstructor.newInstance(name, bundleID, customBundleID, buildVersion,
                        displayVersion, extensionID, appStatus, batteryState,
                        carrier, orientation, currentView, SDKVersion, coreSdkVersion,
                        installID, userID, sessionID, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationDetails?) {
        // Only a null top-level object is rejected; null properties are handed to their nullable
        // adapters below.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            // Keys are written in options order; whether null-valued properties appear in the
            // output depends on the writer's serializeNulls setting.
            beginObject()
            name("name")
            nullableStringAdapter.toJson(writer, value_.name)
            name("bundle_id")
            nullableStringAdapter.toJson(writer, value_.bundleID)
            name("custom_bundle_id")
            nullableStringAdapter.toJson(writer, value_.customBundleID)
            name("build_version")
            nullableStringAdapter.toJson(writer, value_.buildVersion)
            name("display_version")
            nullableStringAdapter.toJson(writer, value_.displayVersion)
            name("extension_id")
            nullableStringAdapter.toJson(writer, value_.extensionID)
            name("app_status")
            // Enum values go through the adapter Moshi supplied for each type, so that adapter
            // decides the JSON form of AppState and Orientation.
            nullableAppStateAdapter.toJson(writer, value_.appStatus)
            name("battery_state")
            nullableStringAdapter.toJson(writer, value_.batteryState)
            name("carrier")
            nullableStringAdapter.toJson(writer, value_.carrier)
            name("orientation")
            nullableOrientationAdapter.toJson(writer, value_.orientation)
            name("current_view")
            nullableStringAdapter.toJson(writer, value_.currentView)
            name("sdk_version")
            nullableStringAdapter.toJson(writer, value_.SDKVersion)
            name("core_version")
            nullableStringAdapter.toJson(writer, value_.coreSdkVersion)
            name("install_id")
            nullableStringAdapter.toJson(writer, value_.installID)
            name("user_id")
            nullableStringAdapter.toJson(writer, value_.userID)
            name("session_id")
            nullableStringAdapter.toJson(writer, value_.sessionID)
            endObject()
        }
    }
}

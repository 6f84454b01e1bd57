/*
 * Reads typed values from the app's manifest metadata and typed entries from loosely typed maps.
 * metaData fetches the bundle from the package manager. The boolean and string readers prefix the
 * key with the library namespace and turn a missing bundle or a thrown exception into null. The
 * two-argument overloads replace that null with the default.
 */
package com.ixvoza.lib.seclibng.utilities

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import java.util.ArrayList

internal fun Context.defaultVerboseEnabled(): Boolean {
    return booleanMetaData("DEFAULT_VERBOSE_LOGGING_ENABLED", false)
}

internal fun Context.booleanMetaData(key: String): Boolean? {
    return try {
        // Keys get the library prefix, e.g. "UPDATE_DEFAULT_LOCALE" becomes
        // "com.ixvoza.lib.seclibng.UPDATE_DEFAULT_LOCALE". Bundle.getBoolean returns false for
        // an absent key, so null comes only with no metadata bundle or a thrown lookup.
        metaData(this)?.getBoolean("$KEY_METADATA.$key")
    } catch (e: Exception) {
        null
    }
}

internal fun Context.booleanMetaData(key: String, default: Boolean) =
    booleanMetaData(key) ?: default

internal fun Context.stringMetaData(key: String): String? {
    try {
        // getString gives null for an absent key or a non-string value, so both end in null.
        metaData(this)?.getString("$KEY_METADATA.$key")?.let {
            return it
        }
        return null
    } catch (e: Exception) {
        return null
    }
}

internal fun Context.stringMetaData(key: String, default: String) = stringMetaData(key) ?: default

/**
 * Only NameNotFoundException is caught here; the callers catch anything else themselves.
 */
private fun metaData(context: Context): Bundle? {
    return try {
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

internal fun Map<*, *>.getBooleanOrDefault(key: String, default: Boolean): Boolean {
    // An absent key or another type yields the default; for example, the string "true" is not a
    // Boolean.
    return (this[key] as? Boolean) ?: default
}

internal fun Map<*, *>.getStringOrDefault(key: String, default: String): String {
    return (this[key] as? String) ?: default
}

internal fun Map<*, *>.getListOrDefault(key: String, default: Set<String>?): Collection<String>? {
    // Only an ArrayList value is returned; any other collection type gives the default.
    return (this[key] as? ArrayList<String>) ?: default
}


/**
 * Joined to each metadata key with a dot.
 */
private const val KEY_METADATA = "com.ixvoza.lib.seclibng"

internal const val KEY_LOGGER_PREFIX = "SecLib:"

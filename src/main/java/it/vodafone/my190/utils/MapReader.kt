/*
 * Reads a map saved as a JSON string through getMap, parsing the serialized defaultValue when the
 * key is absent.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object MapReader {

    internal fun readMap(
        preferences: SharedPreferences,
        key: String,
        defaultValue: HashMap<Any, Any>?
    ): HashMap<*, *>? {
        return preferences.getMap(key, defaultValue)

    }

}

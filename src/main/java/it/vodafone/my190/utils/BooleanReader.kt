/*
 * Returns the stored boolean for key, or defaultValue when absent; a non-boolean stored value
 * throws ClassCastException.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object BooleanReader {

    internal fun readBoolean(
        preferences: SharedPreferences,
        key: String?,
        defaultValue: Boolean
    ): Boolean? {
        return preferences.getBoolean(key, defaultValue)
    }

}

/*
 * Returns the stored int for key, or defaultValue when the key is absent.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object IntReader {

    internal fun readInt(
        preferences: SharedPreferences,
        key: String?,
        defaultValue: Int
    ): Int? {
        return preferences.getInt(key, defaultValue)
    }

}

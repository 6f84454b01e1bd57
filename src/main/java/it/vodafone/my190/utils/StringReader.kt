/*
 * Returns the stored string for key, or defaultValue, which may be null, when the key is absent.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object StringReader {

  internal fun readString(
    preferences: SharedPreferences,
    key: String?,
    defaultValue: String?
  ): String? {
    return preferences.getString(key, defaultValue)
  }
}

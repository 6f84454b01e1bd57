/*
 * Stages a string on the editor; a null value removes the key once changes are applied.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object StringWriter {

  internal fun writeString(
    editor: SharedPreferences.Editor,
    key: String?,
    value: String?
  ): SharedPreferences.Editor {
    return editor.putString(key, value)
  }
}

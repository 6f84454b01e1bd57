/*
 * Stages a boolean on the editor and returns the editor for chaining; it persists only after
 * commit or apply.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object BooleanWriter {

    internal fun writeBoolean(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Boolean
    ): SharedPreferences.Editor {
        return editor.putBoolean(key, value)
    }

}

/*
 * Stages an int on the editor and returns it; saved only after commit or apply.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object IntWriter {

    internal fun writeInt(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Int
    ): SharedPreferences.Editor {
        return editor.putInt(key, value)
    }

}

/*
 * Saves the map as a Gson JSON string through putMap; it persists only after commit or apply.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences

internal object MapWriter {

    internal fun writeMap(
        editor: SharedPreferences.Editor,
        key: String,
        value: HashMap<Any?, Any?>?
        ): SharedPreferences.Editor {
        return editor.putMap(key, value)
    }

}

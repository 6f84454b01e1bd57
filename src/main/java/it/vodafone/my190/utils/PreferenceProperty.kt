/*
 * Keeps maps in SharedPreferences as Gson JSON strings: putMap serializes a map, and getMap parses
 * the stored string back or parses the serialized default when the key is missing.
 */
package it.vodafone.my190.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

    fun SharedPreferences.getMap(key: String, defValue: HashMap<Any, Any>?): HashMap<*, *> {

        return Gson().fromJson(getString(key, Gson().toJson(defValue)),object : TypeToken<Map<Any?, Any?>>() {}.type)
    }


    fun SharedPreferences.Editor.putMap(key: String, value: HashMap<Any?, Any?>?): SharedPreferences.Editor {
        return putString(key, Gson().toJson(value))
    }

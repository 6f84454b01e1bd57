package it.vodafone.common

import com.google.gson.Gson

/**
 * Returns a serialized JSON representation of any object, or null if serialization fails.
 * @receiver Any
 */
fun Any.toJsonOrNull(): String? =
    try {
        Gson().toJson(this)
    } catch (e: Exception) {
        // The error is logged and null is returned, so callers must handle null.
        MyVFLog.z(e)
        null
    }

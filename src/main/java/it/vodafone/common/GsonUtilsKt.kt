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
        MyVFLog.logException(e)
        null
    }

/** The JSON text of this value ("null" for null). */
fun Any?.toJson2(): String = Gson().toJson(this)

val Any?.toJson2: String
    get() = toJson2()

@JvmName("valueToJson2")
fun toJson2(value: Any?): String = value.toJson2()

fun Any.toJson(): String? = toJsonOrNull()

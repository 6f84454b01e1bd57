package com.lorrania.foundation.logger

/**
 * Logger of the foundation library; entries go to the platform log.
 */
object Log {
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }
}

/*
 * Contract for receiving each log entry's level, tag, message and optional throwable.
 */
package com.lorrania.foundation.logger

interface LogListener {
    fun onLog(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}

/*
 * Severity levels for logging, declared in order from VERBOSE up to ERROR.
 */
package com.lorrania.foundation.logger

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;
}

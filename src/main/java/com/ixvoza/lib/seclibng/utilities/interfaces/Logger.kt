package com.ixvoza.lib.seclibng.utilities.interfaces

/**
 * The library's log: verbose messages show only when verbose logging is on, exceptions always.
 */
interface Logger {
    fun logVerbose(tag: String, message: String)

    fun logException(tag: String, message: String)
}

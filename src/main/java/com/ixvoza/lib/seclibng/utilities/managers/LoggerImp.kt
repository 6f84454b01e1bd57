/*
 * Forwards library logs to Android's Log, with a tag built from a fixed prefix, the package name
 * and the caller's tag.
 */
package com.ixvoza.lib.seclibng.utilities.managers

import android.util.Log
import com.ixvoza.lib.seclibng.utilities.KEY_LOGGER_PREFIX
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

/**
 * Writes to logcat under "SecLib:" and the owner's package name.
 */
internal class LoggerImp(
    private val verboseEnabled: Boolean,
    private val packageName: String = ""
) : Logger {

    /**
     * trim removes only outer whitespace. A space always separates packageName from the tag.
     */
    private fun tagOf(tag: String) = "$KEY_LOGGER_PREFIX$packageName $tag".trim()

    override fun logVerbose(tag: String, message: String) {
        // Verbose output is dropped unless verboseEnabled was true at construction; logException
        // writes without that check.
        if (verboseEnabled) Log.v(tagOf(tag), message)
    }

    override fun logException(tag: String, message: String) {
        Log.e(tagOf(tag), message)
    }
}

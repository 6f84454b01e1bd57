/*
 * Logs to logcat under the tag IdSdk at five priorities. Every alias forwards to verbose, debug,
 * info, warn or error, and each of these calls write. write rereads the logs-enabled preference on
 * every call, so turning logs off takes effect at once. getInstance shares one Printer per
 * process.
 */
package com.ixvoza.idsdk.utils

import android.content.Context
import android.util.Log
import com.ixvoza.idsdk.id.storage.AppSharedPreference

/**
 * The SDK's logger. Every method writes its arguments, joined, to logcat under one tag while the
 * SDK logs are enabled (the logs_enabled preference, on unless the host turns it off). A Throwable
 * argument is written with its stack trace. One instance serves the whole process.
 */
class Printer private constructor(private val context: Context?) {

    private fun write(priority: Int, parts: Array<out Any?>) {
        val prefs = context?.let { AppSharedPreference.getInstance(it) }
        // Without a context there is no preference to read, so the message is logged.
        if (prefs != null && !prefs.isLogsEnabled()) return
        // Parts are joined with no separator: ("code ", 404) becomes "code 404", and a null part
        // prints as null.
        val text = parts.joinToString("") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }
        Log.println(priority, TAG, text)
    }

    fun verbose(vararg message: Any?) = write(Log.VERBOSE, message)
    fun debug(vararg message: Any?) = write(Log.DEBUG, message)
    fun info(vararg message: Any?) = write(Log.INFO, message)
    fun warn(vararg message: Any?) = write(Log.WARN, message)
    fun error(vararg message: Any?) = write(Log.ERROR, message)

    fun d(vararg message: Any?) = debug(*message)
    fun i(vararg message: Any?) = info(*message)
    fun e(vararg message: Any?) = error(*message)
    fun log(vararg message: Any?) = debug(*message)
    fun print(vararg message: Any?) = debug(*message)
    fun logDebug(vararg message: Any?) = debug(*message)
    fun logInfo(vararg message: Any?) = info(*message)
    fun logWarning(vararg message: Any?) = warn(*message)
    fun warning(vararg message: Any?) = warn(*message)
    fun logError(vararg message: Any?) = error(*message)
    fun logException(vararg message: Any?) = error(*message)
    /**
     * The tag goes into the text as "tag: message" at debug level; the logcat tag stays IdSdk.
     */
    fun logWithTag(tag: String?, message: Any?) = debug(tag, ": ", message)

    companion object {
        private const val TAG = "IdSdk"

        @Volatile
        private var printer: Printer? = null

        // An existing printer is reused unless it has no context and one is now given; then it is
        // replaced. For example, getInstance(null) then getInstance(ctx) makes a second instance,
        // which is kept. The check is repeated inside the lock so that racing threads build only
        // one.
        @JvmStatic
        fun getInstance(context: Context?): Printer =
            printer?.takeIf { it.context != null || context == null } ?: synchronized(this) {
                printer?.takeIf { it.context != null || context == null }
                    ?: Printer(context?.applicationContext ?: context).also { printer = it }
            }

        @JvmStatic
        fun create(context: Context?): Printer = getInstance(context)

        @JvmStatic
        fun instance(context: Context?): Printer = getInstance(context)

        @JvmStatic
        fun getPrinter(context: Context?): Printer = getInstance(context)
    }
}

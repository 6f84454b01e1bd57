package it.vodafone.common

import android.util.Log
import com.datadog.android.log.Logger

/**
 * The app's logger: writes to logcat when enabled (at or above the configured level) and hands every
 * line to the Datadog logs feature, which keeps those at or above the same level, sampled at the
 * configured rate. Each form maps to a level; d, e, i, v and w are named as android.util.Log's.
 */
object MyVFLog {

    private const val DEFAULT_TAG = "MyVodafone"

    private var minLevel: Int = Log.INFO
    private var logcatEnabled: Boolean = false
    private var remoteLogger: Logger? = null

    /**
     * @param loggingLevel lowest android.util.Log priority that is written
     * @param isActiveLogcat whether lines go to logcat too
     * @param remoteSampleRate percentage (0-100) of lines sent to Datadog
     */
    @JvmStatic
    fun initialize(loggingLevel: Int, isActiveLogcat: Boolean, remoteSampleRate: Float) {
        minLevel = loggingLevel
        logcatEnabled = isActiveLogcat
        remoteLogger = try {
            Logger.Builder()
                .setName(DEFAULT_TAG)
                .setLogcatLogsEnabled(false)
                .setRemoteLogThreshold(loggingLevel)
                .setRemoteSampleRate(remoteSampleRate.coerceIn(0f, 100f))
                .build()
        } catch (e: Exception) {
            null
        }
    }

    private fun write(priority: Int, tag: String?, message: String?, throwable: Throwable? = null, attributes: Map<String, Any?>? = null) {
        if (priority < minLevel) return
        val text = message ?: throwable?.message ?: ""
        if (logcatEnabled) {
            val line = if (throwable != null) text + "\n" + Log.getStackTraceString(throwable) else text
            val extra = if (attributes.isNullOrEmpty()) "" else " $attributes"
            Log.println(priority, tag ?: DEFAULT_TAG, line + extra)
        }
        val remote = remoteLogger ?: return
        val attrs = HashMap<String, Any?>()
        if (tag != null) attrs["tag"] = tag
        if (attributes != null) attrs.putAll(attributes)
        remote.log(priority, text, throwable, attrs)
    }

    // Readable forms

    @JvmStatic fun log(message: String?) = write(Log.DEBUG, null, message)

    @JvmStatic @JvmOverloads
    fun log(tag: String?, message: String?, eventParameters: Map<String, Any?>? = null) =
        write(Log.INFO, tag, message, attributes = eventParameters)

    @JvmStatic fun debug(tag: String?, message: String?) = write(Log.DEBUG, tag, message)

    @JvmStatic @JvmOverloads
    fun info(tag: String?, message: String?, extras: Map<String, Any?>? = null) = write(Log.INFO, tag, message, attributes = extras)

    @JvmStatic fun warn(tag: String?, message: String?) = write(Log.WARN, tag, message)

    @JvmStatic fun warn(tag: String?, message: String?, throwable: Throwable?) = write(Log.WARN, tag, message, throwable)

    @JvmStatic @JvmOverloads
    fun warning(tag: String?, message: String?, extras: Map<String, Any?>? = null) = write(Log.WARN, tag, message, attributes = extras)

    @JvmStatic fun error(message: String?) = write(Log.ERROR, null, message)

    @JvmStatic fun error(tag: String?, message: String?) = write(Log.ERROR, tag, message)

    @JvmStatic fun error(tag: String?, message: String?, throwable: Throwable?) = write(Log.ERROR, tag, message, throwable)

    @JvmStatic fun logDebug(message: String?) = write(Log.DEBUG, null, message)

    @JvmStatic fun logMessage(message: String?) = write(Log.INFO, null, message)

    @JvmStatic fun logWarning(message: String?) = write(Log.WARN, null, message)

    @JvmStatic fun logError(message: String?) = write(Log.ERROR, null, message)

    @JvmStatic fun logError(tag: String?, message: String?) = write(Log.ERROR, tag, message)

    @JvmStatic fun logException(throwable: Throwable?) = write(Log.ERROR, null, null, throwable)

    @JvmStatic fun logWithAttributes(message: String?, attributes: Map<String, Any?>?) =
        write(Log.INFO, null, message, attributes = attributes)

    // Log-style forms (d, e, i, v, w) and the throwable, trace id and fields forms

    @JvmStatic fun d(tag: String?, message: String?) = write(Log.DEBUG, tag, message)

    @JvmStatic fun d(tag: String?, message: String?, throwable: Throwable?) = write(Log.DEBUG, tag, message, throwable)

    @JvmStatic fun e(message: String?) = write(Log.ERROR, null, message)

    @JvmStatic fun e(tag: String?, message: String?) = write(Log.ERROR, tag, message)

    @JvmStatic fun i(tag: String?, message: String?) = write(Log.INFO, tag, message)

    @JvmStatic fun logException(message: String?, throwable: Throwable?) = write(Log.ERROR, null, message, throwable)

    /** A request/response line with its trace id and fields. */
    @JvmStatic @JvmOverloads
    fun logWithTraceId(message: String?, traceId: String? = null, params: Map<String, Any?>? = null, logEntries: Map<String, Any?>? = null) {
        val attrs = HashMap<String, Any?>()
        if (traceId != null) attrs["traceId"] = traceId
        params?.let { attrs.putAll(it) }
        logEntries?.let { attrs.putAll(it) }
        write(Log.INFO, null, message, attributes = attrs)
    }

    /** A line with fields, with or without a tag. */
    @JvmStatic @JvmOverloads
    fun logWithFields(tag: String? = null, message: String?, params: Map<String, Any?>? = null, logEntries: Map<String, Any?>? = null, properties: Map<String, Any?>? = null) {
        val attrs = HashMap<String, Any?>()
        params?.let { attrs.putAll(it) }
        logEntries?.let { attrs.putAll(it) }
        properties?.let { attrs.putAll(it) }
        write(Log.INFO, tag, message, attributes = attrs)
    }

    @JvmStatic fun v(tag: String?, message: String?) = write(Log.VERBOSE, tag, message)

    @JvmStatic fun w(tag: String?, message: String?, throwable: Throwable?) = write(Log.WARN, tag, message, throwable)

    @JvmStatic fun error(tag: String?, throwable: Throwable?) = write(Log.ERROR, tag, null, throwable)
}

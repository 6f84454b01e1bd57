/*
 * Stand-in for Firebase Remote Config (no registry serves it). Keeps the app's defaults and the values
 * fetched from the remote-config route of the stub server (stubserver.StubServer, on this machine),
 * and answers reads from the activated values, then the defaults, then the static defaults. A setting
 * overrides any key: the system property "remoteconfig.<key>" (e.g. -Dremoteconfig.aws_host=http://127.0.0.1:8190/
 * points the REST base at a server on this machine), read as a value fetched from the server.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()
    @Volatile private var settings = FirebaseRemoteConfigSettings.Builder().build()
    @Volatile private var lastFetchMillis = 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> if (value != null) this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Fetches the config from the stub server and activates it; true when new values were activated. */
    fun fetchAndActivate(): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        executor.execute {
            try {
                val now = System.currentTimeMillis()
                if (lastFetchMillis != 0L && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
                    source.setResult(false)
                    return@execute
                }
                val fetched = fetch()
                lastFetchMillis = now
                val changed = fetched != HashMap(activated)
                activated.clear()
                activated.putAll(fetched)
                source.setResult(changed)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun fetch(): Map<String, String> {
        val connection = URL(configUrl()).openConnection() as HttpURLConnection
        val timeout = (settings.fetchTimeoutInSeconds * 1000).toInt()
        connection.connectTimeout = timeout
        connection.readTimeout = timeout
        try {
            if (connection.responseCode != 200) throw FirebaseRemoteConfigException("fetch failed: HTTP ${connection.responseCode}")
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val values = HashMap<String, String>()
            for ((key, value) in JsonParser.parseString(body).asJsonObject.entrySet()) {
                values[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
            return values
        } finally {
            connection.disconnect()
        }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue {
        System.getProperty(SETTING_PREFIX + key)?.let { return Value(it, VALUE_SOURCE_REMOTE) }
        activated[key]?.let { return Value(it, VALUE_SOURCE_REMOTE) }
        defaults[key]?.let { return Value(it, VALUE_SOURCE_DEFAULT) }
        return Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    private class Value(private val value: String, override val source: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
        override fun asLong(): Long = if (source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_LONG else
            value.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
        override fun asDouble(): Double = if (source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_DOUBLE else
            value.trim().toDoubleOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")
        override fun asBoolean(): Boolean {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN
            return when (value.trim().lowercase()) {
                "1", "true", "t", "yes", "y", "on" -> true
                "0", "false", "f", "no", "n", "off", "" -> false
                else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
            }
        }
        override fun asByteArray(): ByteArray = value.toByteArray()
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        /** Prefix of the system properties that override a key (see the top of this file). */
        const val SETTING_PREFIX = "remoteconfig."

        /** Path of the config on the stub server. */
        const val CONFIG_PATH = "firebase/remoteconfig"

        private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "remote-config").apply { isDaemon = true } }
        private var shared: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig = shared ?: FirebaseRemoteConfig().also { shared = it }

        private fun configUrl(): String = stubserver.StubServer.baseUrl + CONFIG_PATH
    }
}

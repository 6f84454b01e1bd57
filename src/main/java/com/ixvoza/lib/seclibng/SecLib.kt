package com.ixvoza.lib.seclibng

import android.app.Application
import android.content.Context
import com.ixvoza.lib.seclibng.common.SeclibInitializer
import com.ixvoza.lib.seclibng.common.components.Component
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations
import com.ixvoza.lib.seclibng.utilities.JsonFileReader

/**
 * The security library's entry point. setup creates its components (core, analytics, crash
 * reporter, customer channel) for the host app once per process; the features are the extension
 * functions of each component's package. Before setup, getInstance gives an instance without
 * components, on which every call does nothing.
 */
class SecLib private constructor(private val components: List<Component>) {

    /** Whether SMAPI is on: while it is off the components stay idle. */
    internal var smapiStatus: Boolean = true
        private set

    fun <T> getComponent(type: Class<T>): T? = components.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    internal fun onSmapiStatusChanged(status: Boolean) {
        smapiStatus = status
        components.forEach { it.onSmapiStatusChanged(status) }
    }

    companion object {
        /**
         * The server is the configuration's environment; the system property "seclib.server.url"
         * replaces it (e.g. a local test server).
         */
        private const val SERVER_URL_PROPERTY = "seclib.server.url"

        /** The library's configuration file in the app's assets (see SecLibConfiguration.createFromJsonDataMap). */
        private const val CONFIG_FILE = "seclib.json"

        @Volatile
        private var instance: SecLib? = null

        private val inactive = SecLib(emptyList())

        /**
         * Sets the library up for the app of context with config (the configuration file's, or the
         * defaults, when null). Only the first call of a process counts.
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun setup(context: Context, config: SecLibConfiguration? = null): SecLib {
            instance?.let { return it }
            val application = context.applicationContext as Application
            // The components' settings come from the configuration file in the app's assets when
            // there is one; the entries of config win over the file's.
            val fromFile = readConfigFile(application)?.let { SecLibConfiguration.createFromJsonDataMap(it) }
            val configuration = config ?: fromFile ?: SecLibConfiguration.Builder().build()
            val environment = if (configuration.isProductionEnv) Environment.GCP_PROD else Environment.GCP_PRE
            val setupConfigurations = SetupConfigurations(
                environmentUrl = System.getProperty(SERVER_URL_PROPERTY) ?: environment.baseUrl,
                verboseEnabled = configuration.verboseEnabled,
                isDefaultInstance = true,
                configurations = fromFile?.configurations.orEmpty() + configuration.configurations
            )
            val components = SeclibInitializer.initializeComponents(application, setupConfigurations, application.packageName())
            return SecLib(components).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): SecLib = instance ?: inactive

        /** The configuration file in the app's assets, or null when the app ships none. */
        private fun readConfigFile(application: Application): Map<*, *>? =
            if (application.assets.list("")?.contains(CONFIG_FILE) == true) JsonFileReader(application).readConfigFile(CONFIG_FILE) else null
    }
}

package com.ixvoza.lib.seclibng

import com.ixvoza.lib.seclibng.utilities.getBooleanOrDefault

/**
 * Class that engloses the general configuration parameters of the library it self.
 */
class SecLibConfiguration private constructor(
        internal val verboseEnabled: Boolean,
        internal val isProductionEnv: Boolean,
        internal val configurations: Map<String, Pair<Any, Boolean?>>) {

    /**
     * Builds the default instance from parsed JSON. A missing "verbose_logging" means false and a
     * missing "production_environment" means true, matching the Builder defaults.
     */
    companion object Factory {
        fun createFromJsonDataMap(jsonData: Map<*, *>): SecLibConfiguration {
            Builder().apply {
                setAsDefaultInstance(true)
                val isVerbose = jsonData.getBooleanOrDefault("verbose_logging", false)
                val isProd = jsonData.getBooleanOrDefault("production_environment", true)
                setVerboseLoggingEnabled(isVerbose)
                setIsProductionEnvironment(isProd)

                // Every top-level value that is a Map becomes a configuration under its key's
                // string form. Scalar values, including the two flags above, are not stored as
                // configurations.
                jsonData.forEach {
                    val value = it.value
                    if (value is Map<*, *>) {
                        // toMap takes a copy, so later changes to the nested JSON map do not reach
                        // the configuration.
                        addJsonConfiguration(it.key.toString(), value.toMap() as Map<String, Any>)
                    }
                }
                return build()
            }
        }
    }

    /**
     * Set by Builder.build right after construction, because the private constructor does not take
     * it.
     */
    internal var isDefaultInstance: Boolean = false

    /**
     * Builder class to set all the configurations in order to build a [SecLibConfiguration] object.
     */
    class Builder(
            private var verboseEnabled: Boolean = false,
            private var isProductionEnv: Boolean = true,
            private var isDefaultInstance: Boolean = false,
            private val configurations: MutableMap<String, Pair<Any, Boolean?>> = mutableMapOf()) {

        /**
         * set the environment to be used by the Security Library. If not manually set, the default one is "Production".
         * @param isProductionEnv true if Production environment should be used, false otherwise.
         * @return the builder object itself to allow chained calls.
         */
        fun setIsProductionEnvironment(isProductionEnv: Boolean): Builder {
            this.isProductionEnv = isProductionEnv
            return this
        }

        /**
         *Add a configuration to be used by the Security Library. If not manually set,
         * the default values for every configuration sub-object will be used.
         * @param configuration the new configuration to be added.
         * @return the builder object itself to allow chained calls.
         */
        fun addConfiguration(configuration: Configuration, initialStateEnabled: Boolean? = null): Builder {
            // Keyed by configuration name, so a second configuration with the same name replaces
            // the first. A null initial state is stored as null.
            configurations[configuration.name] = configuration to initialStateEnabled
            return this
        }

        /**
         * fon't see this function!! only for <Internal> 
         */
        internal fun addJsonConfiguration(key: String, json: Map<String, Any>): Builder {
            // JSON entries always get initial state false, not null, and replace any entry already
            // under the same key.
            configurations[key] = json to false
            return this
        }

        /**
         * set the verbose mode to be enabled or not. This should be mainly for debug purpose.
         * If not set, by default is false.
         * @param verboseEnabled the boolean value to enable or disable the verbose mode.
         * @return the builder object itself to allow chained calls.
         */
        fun setVerboseLoggingEnabled(verboseEnabled: Boolean): Builder {
            this.verboseEnabled = verboseEnabled
            return this
        }

        /**
         * set this to be the default instance of the library to use. Otherwise this may be useful
         * for testing purpose.
         * @param isDefaultInstance true to be the default instance of the library, false otherwise
         * @return the builder object itself to allow chained calls.
         */
        internal fun setAsDefaultInstance(isDefaultInstance: Boolean): Builder {
            this.isDefaultInstance = isDefaultInstance
            return this
        }

        /**
         * build the object, using the configured values.
         * @return the [SecLibConfiguration] instance to be used on the initialization of the library.
         */
        fun build(): SecLibConfiguration = SecLibConfiguration(verboseEnabled, isProductionEnv, configurations)
                .also { it.isDefaultInstance = isDefaultInstance }
    }
}

package com.lorrania.mva10.framework.settings.models

/**
 * Only obtainable through Builder. Each property holds a lambda, so the data is produced when the
 * lambda is invoked, not when the configuration is built.
 */
class SettingsConfiguration private constructor(builder: Builder) {

    class Builder {
        /**
         * Setters not called leave their lambda null, which readers must treat as no data.
         */
        internal var settingsConfigurationData: (() -> SettingsConfigurationData?)? = null
        internal var devicePermissionsData: (() -> DevicePermissionsData)? = null
        internal var appPrivacyData: (() -> AppPrivacyData)? = null

        /**
         * @param appPrivacyData Lambda with function to build the privacy models (AppPrivacyData)
         */
        fun setAppPrivacyData(appPrivacyData: () -> AppPrivacyData) = apply {
            this.appPrivacyData = appPrivacyData
        }

        /**
         * @param devicePermissionsData Lambda with function to build list of permissions (DevicePermissionsData)
         */
        fun setDevicePermissionsData(devicePermissionsData: () -> DevicePermissionsData) = apply {
            this.devicePermissionsData = devicePermissionsData
        }

        /**
         * @param settingsConfigurationData Lambda with function to build whole settings UI model
         */
        fun setSettingsConfigurationData(settingsConfigurationData: () -> SettingsConfigurationData?) =
            apply {
                this.settingsConfigurationData = settingsConfigurationData
            }

        fun build(): SettingsConfiguration {
            val configuration = SettingsConfiguration(this)
            // Building has a side effect: it replaces the global configuration, so the most
            // recently built instance wins.
            VfgSettingsManager.configuration = configuration
            return configuration
        }
    }

    /**
     * @param settingsConfigurationData Lambda with function to build whole settings UI model
     */
    val settingsConfigurationData = builder.settingsConfigurationData

    /**
     * @param devicePermissionsData Lambda with function to build list of permissions (DevicePermissionsData)
     */
    val devicePermissionsData = builder.devicePermissionsData

    /**
     * @param appPrivacyData Lambda with function to build the privacy models (AppPrivacyData)
     */
    val appPrivacyData = builder.appPrivacyData
}

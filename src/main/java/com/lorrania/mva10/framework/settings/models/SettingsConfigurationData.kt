package com.lorrania.mva10.framework.settings.models

/**
 * The sections of the settings screen, in display order.
 */
data class SettingsConfigurationData(
    val items: List<SettingsConfigurationItem>
)

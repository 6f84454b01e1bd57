/*
 * Groups settings sub-items under an optional title, subtitle and image key; subItems has no
 * default and may be null.
 */
package com.lorrania.mva10.framework.settings.models

data class SettingsConfigurationItem(
    val title: String? = null,
    val subTitle: String? = null,
    val subItems: MutableList<SettingsConfigurationSubItem>?,
    val mainImageKey: String? = null
)

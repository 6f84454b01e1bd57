/*
 * Describes one language option; Gson maps the JSON keys id, titleKey and icon onto these fields.
 */
package com.lorrania.mva10.framework.settings.models

import com.google.gson.annotations.SerializedName

data class AppLanguageItemModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("titleKey")
    val titleKey: String,
    @SerializedName("icon")
    val icon: String,
)

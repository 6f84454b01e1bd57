/*
 * Describes one bottom-bar entry as Gson reads it from JSON, with each field under the same name;
 * altIcon and showAltIconOnWeekdays may be null.
 */
package it.vodafone.my190.bottomnav

import com.google.gson.annotations.SerializedName

data class BotNavItemDTO(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("anchor") var anchor: String,
    @SerializedName("icon") var icon: String,
    @SerializedName("shouldSelectedOnClick") var shouldSelectedOnClick : Boolean,
    @SerializedName("altIcon") var altIcon: String?,
    @SerializedName("showAltIconOnWeekdays") var showAltIconOnWeekdays: List<String>?,
)

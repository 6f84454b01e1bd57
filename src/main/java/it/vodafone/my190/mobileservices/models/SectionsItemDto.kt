/*
 * Groups action items under an optional label; as a plain class, its equals compares identity.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

class SectionsItemDto(
    @SerializedName("actionList") val actionList: List<ActionListItemDto>?,
    @SerializedName("groupLabel") val groupLabel: String?,
)

/*
 * Maps one icon-and-label entry of an info box into Values.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.iservices.deactivationsurvey.data.models.Values

data class ValuesApiModel(
    @SerializedName("icon") val icon: String,
    @SerializedName("label") val label: String
) {
    /**
     * Named arguments keep label and icon matched, whatever order the constructor declares them
     * in.
     */
    fun toValues() = Values(
        label = label,
        icon = icon
    )
}

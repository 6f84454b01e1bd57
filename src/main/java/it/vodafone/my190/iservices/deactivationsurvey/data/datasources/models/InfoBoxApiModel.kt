/*
 * Maps an info box payload into InfoBox, converting each entry of its values list with
 * ValuesApiModel.toValues.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.iservices.deactivationsurvey.data.models.InfoBox

data class InfoBoxApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("values") val values: List<ValuesApiModel>
) {
    /**
     * Entries keep their JSON order, and an empty list maps to an empty list.
     */
    fun toInfoBox() = InfoBox(
        title = title,
        subtitle = subtitle,
        values = values.map { it.toValues() }
    )
}

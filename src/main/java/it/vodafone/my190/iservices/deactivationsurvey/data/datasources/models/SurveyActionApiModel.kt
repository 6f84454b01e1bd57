/*
 * Maps the label and link of a survey call-to-action into SurveyAction.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.iservices.deactivationsurvey.data.models.SurveyAction

/**
 * Gson reads the "actionUrl" key into the actionURL property, because the annotation decides the
 * key, not the property name.
 */
data class SurveyActionApiModel(
    @SerializedName("label") val label: String,
    @SerializedName("actionUrl") val actionURL: String
) {
    fun toSurveyAction() =
        SurveyAction(
            label = label,
            actionURL = actionURL
        )
}

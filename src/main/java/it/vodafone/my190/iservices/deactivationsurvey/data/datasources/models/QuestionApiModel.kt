/*
 * Maps one survey question payload into Question by copying both strings.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.iservices.deactivationsurvey.data.models.Question

data class QuestionApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String
) {
    /**
     * The JSON "type" key is kept as a raw string and renamed to questionType.
     */
    fun toQuestion() =
        Question(
            title = title,
            questionType = type
        )
}

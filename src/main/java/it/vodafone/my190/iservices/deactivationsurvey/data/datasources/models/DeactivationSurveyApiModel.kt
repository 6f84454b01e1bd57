/*
 * Holds the top-level Gson payload for the deactivation survey and maps it into
 * DeactivationSurvey, with each nested object converted by its own mapper.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.iservices.deactivationsurvey.data.models.DeactivationSurvey

/**
 * Every field is nullable, so a response missing any of these keys still maps, and the missing
 * part becomes null.
 */
data class DeactivationSurveyApiModel(
    @SerializedName("questionTitle") val questionTitle: String?,
    @SerializedName("questions") val questions: List<QuestionApiModel>?,
    @SerializedName("bestOffer") val bestOffer: BestOfferApiModel?,
    @SerializedName("valueStatement") val valueStatement: BestOfferApiModel?
) {
    /**
     * The JSON "questions" list becomes the options field in the same order; an absent list yields
     * null rather than an empty list. Both bestOffer and valueStatement go through the same
     * BestOfferApiModel mapping.
     */
    fun toDeactivationSurvey() =
        DeactivationSurvey(
            questionTitle = questionTitle,
            options = questions?.map { it.toQuestion() },
            bestOffer = bestOffer?.toBestOffer(),
            valueStatement = valueStatement?.toBestOffer()
        )
}

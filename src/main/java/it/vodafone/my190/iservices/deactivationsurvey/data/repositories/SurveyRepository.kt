/*
 * Contract for reading surveys by id; fetchBestOffer picks one of a survey's two offers by a
 * surveyType key.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.repositories

import it.vodafone.my190.iservices.deactivationsurvey.data.models.BestOffer
import it.vodafone.my190.iservices.deactivationsurvey.data.models.DeactivationSurvey

interface SurveyRepository {

    suspend fun fetchBestOffer(surveyId: String, surveyType: String): BestOffer?

    suspend fun getSurvey(surveyId: String): DeactivationSurvey?
}

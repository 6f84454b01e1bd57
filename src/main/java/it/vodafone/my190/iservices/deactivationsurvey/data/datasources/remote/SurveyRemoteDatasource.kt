/*
 * Contract for loading a survey's API model by id; null means nothing was loaded.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote

import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models.DeactivationSurveyApiModel

interface SurveyRemoteDatasource {
    suspend fun fetchSurvey(surveyId: String): DeactivationSurveyApiModel?
}

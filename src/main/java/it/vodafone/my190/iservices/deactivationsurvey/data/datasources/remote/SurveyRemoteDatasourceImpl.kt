/*
 * Fetches a survey by delegating to getDeactivationSurvey, and turns any thrown Exception into a
 * logged null, so callers only ever get a model or null.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote

import it.vodafone.common.MyVFLog
import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models.DeactivationSurveyApiModel
import it.vodafone.my190.mobileservices.remoteconfig.getDeactivationSurvey

class SurveyRemoteDatasourceImpl : SurveyRemoteDatasource {
    // Reads the survey from remote config; any failure is logged and yields null.
    override suspend fun fetchSurvey(surveyId: String): DeactivationSurveyApiModel? {
        return try {
            getDeactivationSurvey(surveyId)
        } catch (e: Exception) {
            MyVFLog.logException("Error fetching survey data", e)
            // The repository cannot tell this null from a missing survey, so it caches nothing and
            // fetches again next time.
            null
        }
    }
}

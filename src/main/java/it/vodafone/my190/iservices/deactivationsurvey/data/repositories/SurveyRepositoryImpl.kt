/*
 * Caches converted surveys in memory per instance and fetches from the remote datasource only on a
 * miss; both public methods go through getData, so they share that cache.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.repositories

import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote.SurveyRemoteDatasource
import it.vodafone.my190.iservices.deactivationsurvey.data.models.BestOffer
import it.vodafone.my190.iservices.deactivationsurvey.data.models.DeactivationSurvey

class SurveyRepositoryImpl(
    private val remoteDataSource: SurveyRemoteDatasource
) : SurveyRepository {

    /**
     * Only non-null results are stored, so a failed fetch is retried on the next call.
     */
    private val surveyCache = LinkedHashMap<String, DeactivationSurvey>()

    // Returns the cached survey, or fetches it and caches it when found.
    private suspend fun getData(surveyId: String): DeactivationSurvey? {
        surveyCache[surveyId]?.let { return it }
        val api = remoteDataSource.fetchSurvey(surveyId)
        return api?.toDeactivationSurvey()?.also { surveyCache[surveyId] = it }
    }

    override suspend fun fetchBestOffer(surveyId: String, surveyType: String): BestOffer? {
        val current = getData(surveyId)
        // Matching is exact: "bestOffer" picks bestOffer, and anything other than "valueStatement"
        // gives null, even after the fetch.
        return when (surveyType) {
            "valueStatement" -> current?.valueStatement
            "bestOffer" -> current?.bestOffer
            else -> null
        }
    }

    override suspend fun getSurvey(surveyId: String): DeactivationSurvey? = getData(surveyId)
}

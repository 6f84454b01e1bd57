/*
 * Hilt module in the singleton component that builds the repository on top of the datasource from
 * the provider below.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote.SurveyRemoteDatasource
import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote.SurveyRemoteDatasourceImpl
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
object SurveyModule {

    /**
     * Has no scope annotation, so each injection point gets a new datasource instance.
     */
    @Provides
    fun provideRemoteDataSource(): SurveyRemoteDatasource {
        return SurveyRemoteDatasourceImpl()
    }

    /**
     * Also unscoped: each injection gets a new repository with its own empty cache, so cached
     * surveys are shared only by users of the same instance.
     */
    @Provides
    fun provideSurveyRepository(
        remoteDataSource: SurveyRemoteDatasource
    ): SurveyRepository {
        return SurveyRepositoryImpl(remoteDataSource)
    }
}

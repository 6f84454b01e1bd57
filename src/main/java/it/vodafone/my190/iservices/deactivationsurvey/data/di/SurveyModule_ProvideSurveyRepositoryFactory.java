/*
 * Provides SurveyRepository by resolving a SurveyRemoteDatasource from the stored provider and
 * passing it to the SurveyModule singleton's provideSurveyRepository. get() is the provider path,
 * and the static method serves callers that already hold a datasource.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote.SurveyRemoteDatasource;
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyModule_ProvideSurveyRepositoryFactory implements Factory<SurveyRepository> {
  private final Provider<SurveyRemoteDatasource> remoteDatasourceProvider;

  public SurveyModule_ProvideSurveyRepositoryFactory(
      Provider<SurveyRemoteDatasource> remoteDatasourceProvider) {
    // Stored unresolved; the datasource is fetched from it only inside get(), once per call.
    this.remoteDatasourceProvider = remoteDatasourceProvider;
  }

  @Override
  public SurveyRepository get() {
    return provideSurveyRepository(remoteDatasourceProvider.get());
  }

  /**
   * Static path taking an already built datasource. The module's result is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SurveyRepository provideSurveyRepository(SurveyRemoteDatasource remoteDatasource) {
    return Preconditions.checkNotNullFromProvides(SurveyModule.INSTANCE.provideSurveyRepository(remoteDatasource));
  }
}

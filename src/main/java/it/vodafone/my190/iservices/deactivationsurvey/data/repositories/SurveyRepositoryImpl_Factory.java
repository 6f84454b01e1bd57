/*
 * Builds SurveyRepositoryImpl instances for dependency injection. get pulls a
 * SurveyRemoteDatasource from the stored provider on each call and passes it to the static
 * newInstance, which just calls the constructor. The static create and the public constructor are
 * equivalent ways to wrap a provider.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote.SurveyRemoteDatasource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyRepositoryImpl_Factory implements Factory<SurveyRepositoryImpl> {
  private Provider<SurveyRemoteDatasource> remoteDatasourceProvider;

  public SurveyRepositoryImpl_Factory(
      Provider<SurveyRemoteDatasource> remoteDatasourceProvider) {
    this.remoteDatasourceProvider = remoteDatasourceProvider;
  }

  public static SurveyRepositoryImpl_Factory create(
      Provider<SurveyRemoteDatasource> remoteDatasourceProvider) {
    return new SurveyRepositoryImpl_Factory(remoteDatasourceProvider);
  }

  @Override
  public SurveyRepositoryImpl get() {
    // The provider is asked on every call, so whether repositories share one datasource depends on
    // how that provider is scoped.
    return newInstance(remoteDatasourceProvider.get());
  }

  public static SurveyRepositoryImpl newInstance(SurveyRemoteDatasource remoteDatasource) {
    return new SurveyRepositoryImpl(remoteDatasource);
  }
}

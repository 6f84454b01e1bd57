/*
 * Provider for SurveyRemoteDatasource backed by the SurveyModule singleton: get() forwards to the
 * static provideRemoteDataSource, which calls the module method and checks the result.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote.SurveyRemoteDatasource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyModule_ProvideRemoteDataSourceFactory implements Factory<SurveyRemoteDatasource> {
  @Override
  public SurveyRemoteDatasource get() {
    // No dependencies are taken, so each call depends only on what the module method returns; a
    // null result fails the not-null check instead of reaching consumers.
    return provideRemoteDataSource();
  }

  /**
   * Calls provideRemoteDataSource on the SurveyModule instance and passes the result through
   * Preconditions.checkNotNullFromProvides before returning it.
   */
  public static SurveyRemoteDatasource provideRemoteDataSource() {
    return Preconditions.checkNotNullFromProvides(SurveyModule.INSTANCE.provideRemoteDataSource());
  }

  private static final class InstanceHolder {
    private static final SurveyModule_ProvideRemoteDataSourceFactory INSTANCE = new SurveyModule_ProvideRemoteDataSourceFactory();
  }
}

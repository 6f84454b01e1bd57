/*
 * Factory for SurveyRemoteDatasourceImpl, whose constructor takes no arguments; get() and
 * newInstance both return a new instance on each call, so no state is shared between results.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyRemoteDatasourceImpl_Factory implements Factory<SurveyRemoteDatasourceImpl> {
  @Override
  public SurveyRemoteDatasourceImpl get() {
    return newInstance();
  }

  public static SurveyRemoteDatasourceImpl newInstance() {
    return new SurveyRemoteDatasourceImpl();
  }

  private static final class InstanceHolder {
    private static final SurveyRemoteDatasourceImpl_Factory INSTANCE = new SurveyRemoteDatasourceImpl_Factory();
  }
}

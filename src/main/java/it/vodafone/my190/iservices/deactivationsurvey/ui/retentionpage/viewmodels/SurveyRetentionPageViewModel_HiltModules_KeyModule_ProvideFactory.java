/*
 * Wraps KeyModule.provide as a Factory of Boolean. get boxes what provideValue returns, and
 * provideValue calls provide, so every result is true.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyRetentionPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return SurveyRetentionPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeps a single factory instance, built when this holder class is first initialized rather than
   * when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final SurveyRetentionPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyRetentionPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the summary key module's provide method as a Factory of Boolean, so get always yields a
 * boxed true.
 */
package it.vodafone.my190.multifactorauth.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFASummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static so the value can be read without a factory instance.
   */
  public static boolean provide() {
    return MFASummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeps one shared stateless instance, created when the holder class first loads.
   */
  private static final class InstanceHolder {
    private static final MFASummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MFASummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

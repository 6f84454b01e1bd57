/*
 * Exposes the key module's provide method as a Factory of Boolean, so get always yields a boxed
 * true.
 */
package it.vodafone.my190.multifactorauth.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFASettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static so callers can read the value without a factory instance.
   */
  public static boolean provide() {
    return MFASettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created when the holder class is first loaded; sharing is harmless
   * because the factory has no state.
   */
  private static final class InstanceHolder {
    private static final MFASettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MFASettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

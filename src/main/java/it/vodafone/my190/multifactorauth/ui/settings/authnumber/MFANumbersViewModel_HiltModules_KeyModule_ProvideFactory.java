/*
 * Exposes the numbers key module's provide method as a Factory of Boolean, so get always yields a
 * boxed true.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MFANumbersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static so the value can be read without a factory instance.
   */
  public static boolean provide() {
    return MFANumbersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeps one shared instance, built when the holder class first loads; the factory holds no
   * state, so sharing it is harmless.
   */
  private static final class InstanceHolder {
    private static final MFANumbersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MFANumbersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

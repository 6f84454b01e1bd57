/*
 * Serves the Boolean from KeyModule.provide in PreferencesViewModel_HiltModules; get boxes the
 * primitive from provideKey. InstanceHolder keeps one stateless shared instance, created lazily
 * with its holder class.
 */
package it.vodafone.my190.preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return PreferencesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

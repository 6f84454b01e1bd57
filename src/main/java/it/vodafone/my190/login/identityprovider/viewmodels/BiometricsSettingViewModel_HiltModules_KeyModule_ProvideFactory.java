/*
 * Dagger factory that supplies the Boolean from BiometricsSettingViewModel_HiltModules.KeyModule.
 * get() boxes the result of provideInstance, which delegates to provideValue, so every call yields
 * true.
 */
package it.vodafone.my190.login.identityprovider.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricsSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  public static boolean provideInstance() {
    return BiometricsSettingViewModel_HiltModules.KeyModule.provideValue();
  }

  // Holder idiom: INSTANCE is created only when InstanceHolder is first accessed.
  private static final class InstanceHolder {
    private static final BiometricsSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricsSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

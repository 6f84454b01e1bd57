/*
 * Exposes KeyModule.provide() through Dagger's Factory interface: get() boxes provideValue(),
 * which only calls the module method, so every call yields Boolean true. InstanceHolder keeps one
 * shared instance, which works because the factory holds no state.
 */
package it.vodafone.my190.iservices.esimswap.ui.viewmodels;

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
public final class ESimOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return ESimOtpViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM creates INSTANCE once, on first access to this holder class.
  private static final class InstanceHolder {
    private static final ESimOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimOtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Lets Dagger obtain the KeyModule value for ESimSwapSPIDProvidersViewModel as a Factory. get()
 * and the static provide() both end in
 * ESimSwapSPIDProvidersViewModel_HiltModules.KeyModule.provide(), so the value is always true.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory<Boolean> over KeyModule.provide(). get() boxes the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ESimSwapSPIDProvidersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Static path for callers that need the value without a factory instance.
  public static boolean provide() {
    return ESimSwapSPIDProvidersViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created when this nested class is first loaded.
  private static final class InstanceHolder {
    private static final ESimSwapSPIDProvidersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapSPIDProvidersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

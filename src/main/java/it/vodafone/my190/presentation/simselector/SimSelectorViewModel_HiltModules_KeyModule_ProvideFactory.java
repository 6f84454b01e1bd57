/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean: get boxes the result of the static
 * provide, which delegates to SimSelectorViewModel_HiltModules.KeyModule, so every call yields
 * true. InstanceHolder's single instance is built only when the JVM first initialises that nested
 * class.
 */
package it.vodafone.my190.presentation.simselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SimSelectorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SimSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

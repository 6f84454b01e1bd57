/*
 * Wraps KeyModule's constant as a Dagger Factory of Boolean. get boxes the result of the static
 * provideEnabled, which forwards to OppositionsViewModel_HiltModules.KeyModule, so each call
 * returns true.
 */
package it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OppositionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return OppositionsViewModel_HiltModules.KeyModule.provideEnabled();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded.
     */
    private static final OppositionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OppositionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's flag as a Dagger Factory of Boolean. get boxes the primitive returned by the
 * static provideEnabled, which delegates to KeyModule, so every call yields true.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreementsJunctionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return AgreementsJunctionViewModel_HiltModules.KeyModule.provideEnabled();
  }

  /**
   * Holds one shared instance, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    private static final AgreementsJunctionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgreementsJunctionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

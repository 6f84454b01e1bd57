/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. get boxes the constant true returned
 * by the static provide, which just forwards to the module.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapJunctionPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ESimSwapJunctionPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created lazily when the holder class is first loaded, as
   * Java's class initialization rules require.
   */
  private static final class InstanceHolder {
    private static final ESimSwapJunctionPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapJunctionPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

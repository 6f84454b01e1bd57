/*
 * Dagger factory for the key module's Boolean. get boxes the result of provideKey, which delegates
 * to KeyModule.provide and so always yields true.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapStartFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return ESimSwapStartFlowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one factory instance in a static field.
   */
  private static final class InstanceHolder {
    /**
     * Created when the holder class is first initialised, following Java's lazy
     * class-initialisation rules.
     */
    private static final ESimSwapStartFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapStartFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

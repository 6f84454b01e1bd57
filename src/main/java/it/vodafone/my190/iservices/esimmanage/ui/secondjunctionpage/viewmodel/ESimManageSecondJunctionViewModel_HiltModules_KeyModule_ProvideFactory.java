/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() forwards to provideKey(), which
 * forwards to the module, so every call yields true.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageSecondJunctionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean for the Factory<Boolean> contract.
    return provideKey();
  }

  public static boolean provideKey() {
    return ESimManageSecondJunctionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first loaded, and class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final ESimManageSecondJunctionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimManageSecondJunctionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

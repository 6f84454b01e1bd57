/*
 * Dagger factory for the instructions view model's key module. get boxes the boolean from the
 * static provide, which delegates to the module's provide and therefore always yields true.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageSameDeviceInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ESimManageSameDeviceInstructionsPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one stateless factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final ESimManageSameDeviceInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimManageSameDeviceInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger factory for the key module's boolean. get boxes the value from the static provide, which
 * delegates to the module and so always yields true.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageFirstJunctionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ESimManageFirstJunctionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one stateless factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final ESimManageFirstJunctionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimManageFirstJunctionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's constant true as a Factory of Boolean: the static provide forwards to
 * KeyModule.provide, and get boxes that result.
 */
package it.vodafone.my190.presentation.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  public static boolean provide() {
    return MenuViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  /**
   * Holds a single factory object, created when this holder class is first used.
   */
  private static final class InstanceHolder {
    private static final MenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

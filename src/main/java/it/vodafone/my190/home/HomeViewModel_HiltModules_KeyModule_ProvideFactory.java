/*
 * Factory that exposes KeyModule.provideKey() as a Boolean. Both get() and the static provideKey
 * return true on every call, with get() returning it boxed.
 */
package it.vodafone.my190.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return HomeViewModel_HiltModules.KeyModule.provideKey();
  }

  /**
   * Holder idiom: INSTANCE is created when this nested class is first used, not when the factory
   * class loads.
   */
  private static final class InstanceHolder {
    private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

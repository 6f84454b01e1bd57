/*
 * Wraps the RefreshInfoSimTabSharedViewModel key module's constant in a Factory<Boolean>. get
 * calls the static provide, which forwards to KeyModule.provide, so every result is true.
 */
package it.vodafone.my190.iservices.shared.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshInfoSimTabSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy the Factory interface.
    return provide();
  }

  public static boolean provide() {
    return RefreshInfoSimTabSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created lazily and only once, by Java's class-initialization rules for this holder class.
   */
  private static final class InstanceHolder {
    private static final RefreshInfoSimTabSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefreshInfoSimTabSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

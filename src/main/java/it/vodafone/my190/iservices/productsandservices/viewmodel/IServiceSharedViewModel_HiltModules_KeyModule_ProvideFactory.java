/*
 * Exposes the key module's constant as a Factory<Boolean>. get delegates to the static provide,
 * which forwards to IServiceSharedViewModel_HiltModules.KeyModule.provide, so every call yields
 * true.
 */
package it.vodafone.my190.iservices.productsandservices.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IServiceSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean returned by provide is autoboxed to Boolean here.
    return provide();
  }

  public static boolean provide() {
    return IServiceSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class-initialization rules create INSTANCE once, and only when this holder class is first
   * accessed.
   */
  private static final class InstanceHolder {
    private static final IServiceSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IServiceSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule.provide as a Factory of Boolean: get calls provideFlag, which returns the
 * module's primitive true, and Java autoboxes it to Boolean.TRUE.
 */
package it.vodafone.my190.iservices.activeoffers.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  /**
   * Static entry that returns the primitive value without boxing it.
   */
  public static boolean provideFlag() {
    return ActiveOffersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ActiveOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

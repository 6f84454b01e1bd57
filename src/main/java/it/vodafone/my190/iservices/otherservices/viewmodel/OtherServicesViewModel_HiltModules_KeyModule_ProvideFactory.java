/*
 * Dagger factory for KeyModule's Boolean. get boxes the result of provide, which delegates to
 * OtherServicesViewModel_HiltModules.KeyModule.provide and so is always true. InstanceHolder keeps
 * one shared factory.
 */
package it.vodafone.my190.iservices.otherservices.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OtherServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return OtherServicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OtherServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

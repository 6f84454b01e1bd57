/*
 * Factory of Boolean that exposes KeyModule.provide as a provider; get() boxes the result of the
 * static provide, which only delegates to the module and so always yields true.
 */
package it.vodafone.my190.iservices.activeoffersdetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveOffersDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ActiveOffersDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ActiveOffersDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveOffersDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

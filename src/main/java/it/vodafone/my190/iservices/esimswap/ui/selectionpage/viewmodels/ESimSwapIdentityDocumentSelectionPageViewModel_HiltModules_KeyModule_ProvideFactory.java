/*
 * Exposes the KeyModule value as a Factory of Boolean: get() boxes the result of provide, which
 * forwards to KeyModule.provide and so always yields true.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into a Boolean on each call.
    return provide();
  }

  public static boolean provide() {
    return ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

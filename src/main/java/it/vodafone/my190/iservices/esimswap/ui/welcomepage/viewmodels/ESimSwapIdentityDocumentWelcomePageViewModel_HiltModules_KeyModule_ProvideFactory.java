/*
 * Exposes KeyModule.provide from ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules as a
 * Boolean factory. get boxes the result of provideEnabled, which delegates straight to provide and
 * so yields true on every call.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

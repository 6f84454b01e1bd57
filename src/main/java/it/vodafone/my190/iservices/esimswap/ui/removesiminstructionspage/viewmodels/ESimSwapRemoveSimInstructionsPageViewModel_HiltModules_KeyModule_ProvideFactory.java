/*
 * Factory that exposes the KeyModule flag for the remove-SIM-instructions view model as a Boolean.
 * get() boxes the result of provideEnabled, which delegates to KeyModule.provide and so always
 * yields true.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapRemoveSimInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed here via Boolean.valueOf, which returns the shared
    // Boolean.TRUE.
    return provideEnabled();
  }

  /**
   * Static access to the flag with no factory instance, returning the primitive rather than a
   * boxed value.
   */
  public static boolean provideEnabled() {
    return ESimSwapRemoveSimInstructionsPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ESimSwapRemoveSimInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapRemoveSimInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

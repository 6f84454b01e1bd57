/*
 * Factory that exposes the KeyModule flag as a Boolean by delegating to KeyModule.provide.
 */
package it.vodafone.my190.overlay.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static boolean provide() {
    return OverlayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OverlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

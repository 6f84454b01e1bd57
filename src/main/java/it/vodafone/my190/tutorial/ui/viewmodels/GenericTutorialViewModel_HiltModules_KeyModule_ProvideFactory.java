/*
 * Exposes KeyModule.isEnabled as a Boolean factory. get boxes the primitive returned by
 * provideIsEnabled, which only reads KeyModule.isEnabled, so every call yields true.
 */
package it.vodafone.my190.tutorial.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenericTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideIsEnabled();
  }

  public static boolean provideIsEnabled() {
    return GenericTutorialViewModel_HiltModules.KeyModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final GenericTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenericTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Declares two Hilt modules for PreferencesViewModel. The first is an empty BindsModule in the
 * view model component. The second is a KeyModule in the singleton component, whose provide method
 * always returns true.
 */
package it.vodafone.my190.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PreferencesViewModel.class
)
public final class PreferencesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

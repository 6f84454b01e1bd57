/*
 * Holds two Hilt modules tied to GenericTutorialViewModel. BindsModule is installed in
 * ViewModelComponent and declares no bindings. KeyModule is installed in SingletonComponent, and
 * its isEnabled always returns true.
 */
package it.vodafone.my190.tutorial.ui.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = GenericTutorialViewModel.class
)
public final class GenericTutorialViewModel_HiltModules {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
    public static boolean isEnabled() {
      return true;
    }
  }
}

/*
 * Pairs two modules for WelcomeViewModel. BindsModule is empty and installed in the view model
 * component. KeyModule is installed in the singleton component, and its provide() always returns
 * true.
 */
package it.vodafone.my190.welcome.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = WelcomeViewModel.class
)
public final class WelcomeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

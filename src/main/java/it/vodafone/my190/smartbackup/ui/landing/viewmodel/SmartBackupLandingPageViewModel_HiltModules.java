/*
 * Holds two Hilt modules installed in the singleton component for SmartBackupLandingPageViewModel:
 * KeyModule exposes a boolean value, and BindsModule declares no bindings.
 */
package it.vodafone.my190.smartbackup.ui.landing.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SmartBackupLandingPageViewModel.class
)
public final class SmartBackupLandingPageViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Constant true, with no state behind it.
     */
    public static boolean provideKeyModuleValue() {
      return true;
    }
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }
}

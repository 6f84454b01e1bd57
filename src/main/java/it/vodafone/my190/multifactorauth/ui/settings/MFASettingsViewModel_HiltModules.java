/*
 * Groups two modules for the settings view model: an empty binds module installed in the view
 * model component and a key module installed in the activity-retained component.
 */
package it.vodafone.my190.multifactorauth.ui.settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MFASettingsViewModel.class
)
public final class MFASettingsViewModel_HiltModules {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    /**
     * Always returns true; it carries no data beyond marking the view model's key as present.
     */
    public static boolean provide() {
      return true;
    }
  }
}

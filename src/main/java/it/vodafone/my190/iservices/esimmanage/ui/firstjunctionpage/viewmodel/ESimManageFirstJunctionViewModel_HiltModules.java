/*
 * Holds two Hilt modules for the view model: an empty binds module installed in the view model
 * component, and a key module installed in the activity-retained component whose provide method
 * always returns true.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ESimManageFirstJunctionViewModel.class
)
public final class ESimManageFirstJunctionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups two Hilt modules for ESimManageUnInstallationViewModel: an empty BindsModule installed in
 * the activity-retained component and a KeyModule installed in the singleton component.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ESimManageUnInstallationViewModel.class
)
public final class ESimManageUnInstallationViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Returns a constant true; the KeyModule ProvideFactory reads this value.
     */
    public static boolean provide() {
      return true;
    }
  }
}

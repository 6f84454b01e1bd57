/*
 * Groups two Hilt modules tied to MFANumberSelectionViewModel. One is an empty BindsModule
 * installed in the ViewModel component; the other is a KeyModule in the activity-retained
 * component whose provide() returns true.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MFANumberSelectionViewModel.class
)
public final class MFANumberSelectionViewModel_HiltModules {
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

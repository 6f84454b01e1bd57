/*
 * Groups two modules for the summary view model: an empty binds module in the view model component
 * and a key module in the activity-retained component.
 */
package it.vodafone.my190.multifactorauth.ui.summary;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MFASummaryViewModel.class
)
public final class MFASummaryViewModel_HiltModules {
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
     * Always returns true; the value only marks the view model's key as present.
     */
    public static boolean provide() {
      return true;
    }
  }
}

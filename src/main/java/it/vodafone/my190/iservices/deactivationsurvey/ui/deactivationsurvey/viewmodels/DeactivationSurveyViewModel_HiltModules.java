/*
 * Groups the two Hilt modules tied to DeactivationSurveyViewModel: an empty BindsModule installed
 * in the ViewModel component and a KeyModule installed in the activity-retained component.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeactivationSurveyViewModel.class
)
public final class DeactivationSurveyViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the value is read through the key-module provide factory.
     */
    public static boolean provide() {
      return true;
    }
  }
}

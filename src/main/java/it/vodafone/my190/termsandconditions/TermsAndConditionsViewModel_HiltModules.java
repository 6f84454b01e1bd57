/*
 * Holds two Dagger modules tied to TermsAndConditionsViewModel. KeyModule is installed in the
 * activity-retained component and its provide always returns true. BindsModule is installed in the
 * view-model component and declares no bindings.
 */
package it.vodafone.my190.termsandconditions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TermsAndConditionsViewModel.class
)
public final class TermsAndConditionsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

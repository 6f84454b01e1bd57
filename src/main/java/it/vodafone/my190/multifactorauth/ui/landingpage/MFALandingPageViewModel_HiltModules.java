/*
 * Groups two Hilt modules for MFALandingPageViewModel: an empty BindsModule in the
 * activity-retained component, and a KeyModule in the singleton component whose static provide
 * always returns true.
 */
package it.vodafone.my190.multifactorauth.ui.landingpage;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules for {@link MFALandingPageViewModel}.
 */
@OriginatingElement(
    topLevelClass = MFALandingPageViewModel.class
)
public final class MFALandingPageViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

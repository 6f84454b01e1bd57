/*
 * Holds the Hilt modules tied to MFAOtpViewModel. One is an empty BindsModule for the ViewModel
 * component; the other is a KeyModule for the activity-retained component whose provide() returns
 * true.
 */
package it.vodafone.my190.multifactorauth.ui.otp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MFAOtpViewModel.class
)
public final class MFAOtpViewModel_HiltModules {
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

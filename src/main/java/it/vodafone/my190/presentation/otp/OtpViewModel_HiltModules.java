/*
 * Hilt modules for OtpViewModel, installed in the view-model component. BindsModule declares
 * nothing in this code, and KeyModule exposes one constant boolean.
 */
package it.vodafone.my190.presentation.otp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OtpViewModel.class
)
public final class OtpViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      // A constant true, read by OtpViewModel_HiltModules_KeyModule_ProvideFactory.
      return true;
    }
  }
}

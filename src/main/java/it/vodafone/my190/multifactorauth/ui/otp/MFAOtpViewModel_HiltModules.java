package it.vodafone.my190.multifactorauth.ui.otp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * No bindings here. KeyModule.provide returns the constant true on every call.
 */
@OriginatingElement(
    topLevelClass = MFAOtpViewModel.class
)
public final class MFAOtpViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

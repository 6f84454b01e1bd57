package it.vodafone.my190.iservices.otherservices.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OtherServicesViewModel.class
)
public final class OtherServicesViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    /**
     * Always returns true, so the key this module contributes is never disabled.
     */
    public static boolean provideKeyEnabled() {
      return true;
    }
  }
}

package it.vodafone.my190.presentation.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MenuViewModel_HiltModules {
  @InstallIn
  @dagger.Module
  public static abstract class BindsModule {
  }

  @InstallIn
  @dagger.Module
  public static final class KeyModule {
    /**
     * Always returns true; nothing here changes that.
     */
    public static boolean provideEnabled() {
      return true;
    }
  }
}

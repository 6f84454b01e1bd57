package it.vodafone.my190.multifactorauth.ui.numberselection;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * BindsModule declares no bindings here. KeyModule.provide returns the constant true, with no
 * condition.
 */
@OriginatingElement(
    topLevelClass = MFANumberSelectionViewModel.class
)
public final class MFANumberSelectionViewModel_HiltModules {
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

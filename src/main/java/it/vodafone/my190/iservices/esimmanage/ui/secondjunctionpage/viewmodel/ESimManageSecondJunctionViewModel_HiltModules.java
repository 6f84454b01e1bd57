/*
 * Dagger modules for ESimManageSecondJunctionViewModel in ViewModelComponent. KeyModule supplies a
 * constant boolean, and BindsModule declares no bindings.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ESimManageSecondJunctionViewModel.class)
public final class ESimManageSecondJunctionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Returns the constant true, and no input changes it.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}

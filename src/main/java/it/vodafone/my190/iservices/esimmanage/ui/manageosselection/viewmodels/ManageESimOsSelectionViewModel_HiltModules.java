/*
 * Dagger modules for ManageESimOsSelectionViewModel, both installed in ViewModelComponent.
 * KeyModule supplies a constant boolean, and BindsModule declares no bindings.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ManageESimOsSelectionViewModel.class)
public final class ManageESimOsSelectionViewModel_HiltModules {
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

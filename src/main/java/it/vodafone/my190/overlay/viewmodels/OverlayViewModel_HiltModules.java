/*
 * Groups the two modules that register OverlayViewModel in the ViewModel component. BindsModule
 * declares no bindings, and KeyModule supplies a constant flag.
 */
package it.vodafone.my190.overlay.viewmodels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OverlayViewModel.class
)
public final class OverlayViewModel_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    public static boolean provide() {
      // Always true; the module contributes no other value.
      return true;
    }
  }
}

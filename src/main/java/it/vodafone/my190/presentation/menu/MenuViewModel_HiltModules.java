/*
 * Groups two modules installed in the view-model component for MenuViewModel: BindsModule declares
 * nothing, and KeyModule's provide always returns true.
 */
package it.vodafone.my190.presentation.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MenuViewModel.class)
public final class MenuViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public static abstract class BindsModule {
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public static final class KeyModule {
    /**
     * Reached through the static provide of the key module's provide factory.
     */
    public static boolean provide() {
      return true;
    }
  }
}

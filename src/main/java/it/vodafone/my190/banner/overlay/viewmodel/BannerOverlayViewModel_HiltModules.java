package it.vodafone.my190.banner.overlay.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * A collection of {@link dagger.Module}s that are installed in the component indicated by {@link
 * dagger.hilt.InstallIn}.
 */
@OriginatingElement(
    topLevelClass = BannerOverlayViewModel.class
)
public final class BannerOverlayViewModel_HiltModules {
  /**
   * Declares no bindings; it exists only so the module is installed with the view model.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always true, so the key binding for BannerOverlayViewModel is always active.
     */
    public static boolean isEnabled() {
      return true;
    }
  }
}

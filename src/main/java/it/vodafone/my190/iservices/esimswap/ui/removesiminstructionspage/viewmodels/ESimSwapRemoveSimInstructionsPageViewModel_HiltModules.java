/*
 * Hilt modules tied to ESimSwapRemoveSimInstructionsPageViewModel. BindsModule is installed in the
 * view model component and declares nothing here. KeyModule, in the singleton component, exposes
 * provide(), which always returns true.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ESimSwapRemoveSimInstructionsPageViewModel.class
)
public final class ESimSwapRemoveSimInstructionsPageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups the two modules tied to ESimSwapFiscalWelcomePageViewModel. BindsModule is installed in
 * the view model component and declares no bindings. KeyModule is installed in the activity
 * retained component, and its provide always returns true.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ESimSwapFiscalWelcomePageViewModel.class
)
public final class ESimSwapFiscalWelcomePageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

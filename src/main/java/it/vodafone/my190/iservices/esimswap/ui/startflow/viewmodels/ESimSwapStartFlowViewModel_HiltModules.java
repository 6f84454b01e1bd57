/*
 * Groups the two Hilt modules for ESimSwapStartFlowViewModel in the view model component: an empty
 * binds module and a key module whose provide method always returns true.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ESimSwapStartFlowViewModel.class
)
public final class ESimSwapStartFlowViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always true. It is read through the key module's provide factory.
     */
    public static boolean provide() {
      return true;
    }
  }
}

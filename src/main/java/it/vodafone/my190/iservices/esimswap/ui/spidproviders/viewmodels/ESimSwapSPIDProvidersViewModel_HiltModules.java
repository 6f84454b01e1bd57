/*
 * Declares two Hilt modules tied to ESimSwapSPIDProvidersViewModel: an empty BindsModule installed
 * in the ViewModel component, and KeyModule installed in the activity-retained component.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ESimSwapSPIDProvidersViewModel.class
)
public final class ESimSwapSPIDProvidersViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Constant true, returned through the matching ProvideFactory.
     */
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares two Hilt modules tied to ESimSwapSimPhotoInstructionsPageViewModel: an empty
 * BindsModule installed in the ViewModel component, and KeyModule installed in the
 * activity-retained component.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ESimSwapSimPhotoInstructionsPageViewModel.class
)
public final class ESimSwapSimPhotoInstructionsPageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Constant true; the matching ProvideFactory forwards to this and boxes it.
     */
    public static boolean provide() {
      return true;
    }
  }
}

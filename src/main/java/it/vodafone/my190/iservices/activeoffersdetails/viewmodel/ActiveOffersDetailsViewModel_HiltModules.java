/*
 * Holds two Hilt modules for ActiveOffersDetailsViewModel: an empty BindsModule installed in the
 * ViewModelComponent, and a KeyModule in the ActivityRetainedComponent whose provide method always
 * returns true.
 */
package it.vodafone.my190.iservices.activeoffersdetails.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ActiveOffersDetailsViewModel.class
)
public final class ActiveOffersDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

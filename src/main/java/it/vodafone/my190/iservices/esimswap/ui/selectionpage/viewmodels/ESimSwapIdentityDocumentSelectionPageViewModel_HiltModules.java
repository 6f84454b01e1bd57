/*
 * Holds the two Hilt modules tied to the selection-page view model: an empty BindsModule installed
 * in ActivityRetainedComponent, and a KeyModule installed in SingletonComponent whose provide
 * method always returns true.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ESimSwapIdentityDocumentSelectionPageViewModel.class
)
public final class ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

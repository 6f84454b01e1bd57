/*
 * Groups the Hilt modules tied to ESimSwapSummaryPageViewModel, both installed in
 * ActivityRetainedComponent.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ESimSwapSummaryPageViewModel.class
)
public final class ESimSwapSummaryPageViewModel_HiltModules {
  /**
   * Declares no bindings.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Takes no input and returns the constant true.
     */
    public static boolean provide() {
      return true;
    }
  }
}

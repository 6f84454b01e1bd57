/*
 * Groups the Hilt modules tied to ESimSwapJunctionPageViewModel: an empty binds module in the
 * singleton component and a key module in the activity-retained component.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ESimSwapJunctionPageViewModel.class
)
public final class ESimSwapJunctionPageViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns the constant true on every call.
     */
    public static boolean provide() {
      return true;
    }
  }
}

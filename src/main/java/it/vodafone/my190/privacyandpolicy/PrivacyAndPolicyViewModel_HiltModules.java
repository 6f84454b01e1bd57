/*
 * Hilt modules for the privacy view model. BindsModule is an empty module in the singleton
 * component. KeyModule is in the activity-retained component, and its provide method returns true.
 */
package it.vodafone.my190.privacyandpolicy;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PrivacyAndPolicyViewModel.class
)
public final class PrivacyAndPolicyViewModel_HiltModules {

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Holds the two Hilt modules generated for UserInfoViewModel, both installed in the
 * activity-retained component.
 */
package it.vodafone.my190.userInfo.domain;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UserInfoViewModel.class
)
public final class UserInfoViewModel_HiltModules {
  /**
   * Declares no bindings of its own.
   */
  @Module
  @InstallIn({
      ActivityRetainedComponent.class
  })
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn({
      ActivityRetainedComponent.class
  })
  public static final class KeyModule {
    // Always returns true; the generated ProvideFactory forwards to it.
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares the Hilt modules tied to IServiceSharedViewModel: an empty binds module installed in
 * the activity-retained component, and a key module installed in the singleton component whose
 * provide method always returns true.
 */
package it.vodafone.my190.iservices.productsandservices.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = IServiceSharedViewModel.class
)
public final class IServiceSharedViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Takes no input and keeps no state, so every call yields the same true value.
     */
    public static boolean provide() {
      return true;
    }
  }
}

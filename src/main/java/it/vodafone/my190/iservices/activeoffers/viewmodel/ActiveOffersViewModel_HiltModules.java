/*
 * Groups two modules tied to ActiveOffersViewModel: an empty BindsModule installed in the
 * activity-retained and view-model components, and a KeyModule in the singleton component whose
 * provide method always returns true.
 */
package it.vodafone.my190.iservices.activeoffers.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ActiveOffersViewModel.class
)
public final class ActiveOffersViewModel_HiltModules {
  @dagger.Module
  @InstallIn({
      ActivityRetainedComponent.class,
      ViewModelComponent.class
  })
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * ActiveOffersViewModel_HiltModules_KeyModule_ProvideFactory reads this value through its
     * provideFlag method.
     */
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Holds the Hilt modules tied to ConsentsViewModel: an empty abstract BindsModule installed in
 * ViewModelComponent and a KeyModule installed in ActivityRetainedComponent.
 */
package it.vodafone.my190.consentsoppositions.ui.consents.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ConsentsViewModel.class
)
public final class ConsentsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the key provide factory reads this value.
     */
    public static boolean provideEnabled() {
      return true;
    }
  }
}

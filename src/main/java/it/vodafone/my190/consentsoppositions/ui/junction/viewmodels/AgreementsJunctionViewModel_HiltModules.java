/*
 * Groups two Dagger modules for AgreementsJunctionViewModel: an empty one installed in the view
 * model component, and one in the activity-retained component that reports a flag.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AgreementsJunctionViewModel.class
)
public final class AgreementsJunctionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true, and the provide factory for this module only forwards this value.
     */
    public static boolean provideEnabled() {
      return true;
    }
  }
}

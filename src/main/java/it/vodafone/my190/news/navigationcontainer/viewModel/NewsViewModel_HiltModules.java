/*
 * Groups the two Hilt modules tied to NewsViewModel: an empty BindsModule installed in the view
 * model component, and KeyModule installed in the activity-retained component.
 */
package it.vodafone.my190.news.navigationcontainer.viewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewsViewModel.class
)
public final class NewsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. KeyModule_ProvideFactory forwards its get call to this method.
     */
    public static boolean provideEnabled() {
      return true;
    }
  }
}

/*
 * Holds the Hilt modules for NewsCategoriesContainerViewModel: BindsModule, which is empty and
 * installed in the view model component, and KeyModule, installed in the activity-retained
 * component.
 */
package it.vodafone.my190.news.newscategories.viewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewsCategoriesContainerViewModel.class
)
public final class NewsCategoriesContainerViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns true unconditionally. The matching ProvideFactory forwards its get call here.
     */
    public static boolean provideEnabled() {
      return true;
    }
  }
}

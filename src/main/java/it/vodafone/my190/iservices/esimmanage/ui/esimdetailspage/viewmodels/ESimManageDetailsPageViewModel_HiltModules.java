/*
 * Holds the Hilt modules for ESimManageDetailsPageViewModel, both installed in ViewModelComponent.
 * The outer class is only a container with a private constructor.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ESimManageDetailsPageViewModel.class
)
public final class ESimManageDetailsPageViewModel_HiltModules {
  private ESimManageDetailsPageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry to the Hilt view-model key set, keyed by the view model's full class name. The
     * value true carries no information; the key's presence is what counts, so the string must
     * change if the class is renamed or moved.
     */
    @Provides
    @IntoMap
    @StringKey(
        "it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel"
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

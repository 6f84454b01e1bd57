/*
 * Groups two Hilt modules for EnrichmentPlusViewModel: an empty BindsModule installed in the
 * singleton component, and a KeyModule in the view-model component whose provide() returns the
 * constant true.
 */
package it.vodafone.my190.enrichment.view;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = EnrichmentPlusViewModel.class
)
public final class EnrichmentPlusViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares two nested Dagger modules for BiometricsSettingViewModel: BindsModule, empty and
 * installed in ViewModelComponent, and KeyModule, installed in ActivityRetainedComponent, whose
 * provideValue returns true. The ProvideFactory in this package reads that value.
 */
package it.vodafone.my190.login.identityprovider.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BiometricsSettingViewModel_HiltModules.class
)
public final class BiometricsSettingViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provideValue() {
      return true;
    }
  }
}

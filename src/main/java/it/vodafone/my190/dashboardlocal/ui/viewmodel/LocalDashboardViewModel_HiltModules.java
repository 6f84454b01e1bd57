/*
 * Holds the two Hilt modules for LocalDashboardViewModel: an empty BindsModule installed in
 * ViewModelComponent, and a KeyModule installed in SingletonComponent whose provide() always
 * returns true.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LocalDashboardViewModel.class
)
public final class LocalDashboardViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}

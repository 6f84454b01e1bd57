/*
 * Hilt modules tied to OtherServicesViewModel. BindsModule is installed in ViewModelComponent and
 * declares no bindings. KeyModule, installed in ActivityRetainedComponent, exposes provide, which
 * returns true on every call.
 */
package it.vodafone.my190.iservices.otherservices.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OtherServicesViewModel.class
)
public final class OtherServicesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    public static boolean provide() {
      return true;
    }
  }
}

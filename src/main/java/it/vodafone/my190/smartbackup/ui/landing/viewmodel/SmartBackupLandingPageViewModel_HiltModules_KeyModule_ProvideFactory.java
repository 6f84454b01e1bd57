/*
 * Exposes KeyModule's boolean as a Factory<Boolean>: get() boxes the result of the static
 * provideKeyModuleValue, which forwards to KeyModule's own static method.
 */
package it.vodafone.my190.smartbackup.ui.landing.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupLandingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyModuleValue();
  }

  public static boolean provideKeyModuleValue() {
    // No module instance is needed because KeyModule's method is static, and the value is the same
    // on every call.
    return SmartBackupLandingPageViewModel_HiltModules.KeyModule.provideKeyModuleValue();
  }

  private static final class InstanceHolder {
    private static final SmartBackupLandingPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartBackupLandingPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

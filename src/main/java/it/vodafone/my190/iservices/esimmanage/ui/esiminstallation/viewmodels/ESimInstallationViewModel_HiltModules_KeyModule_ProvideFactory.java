/*
 * Exposes the key-set entry of ESimInstallationViewModel_HiltModules.KeyModule as a
 * Factory<Boolean>. get() returns the static provide(), which forwards to the module method, so it
 * always yields true.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ESimInstallationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive result into a Boolean.
    return provide();
  }

  public static boolean provide() {
    return ESimInstallationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ESimInstallationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimInstallationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

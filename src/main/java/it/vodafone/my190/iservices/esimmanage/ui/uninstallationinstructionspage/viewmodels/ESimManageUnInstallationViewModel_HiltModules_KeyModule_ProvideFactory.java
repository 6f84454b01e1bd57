/*
 * Factory<Boolean> that returns KeyModule's constant true on every get. Both get and the static
 * provide delegate to ESimManageUnInstallationViewModel_HiltModules.KeyModule.provide.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ESimManageUnInstallationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ESimManageUnInstallationViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created only when InstanceHolder is first loaded, giving one lazily
  // built, stateless factory.
  private static final class InstanceHolder {
    private static final ESimManageUnInstallationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimManageUnInstallationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

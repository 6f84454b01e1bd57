/*
 * Exposes KeyModule.provide() through Dagger's Factory interface. get() boxes the boolean that the
 * static provide() takes from KeyModule, which is always true.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
 @Override
 public Boolean get() {
  return provide();
 }

 public static boolean provide() {
  return LocalDashboardViewModel_HiltModules.KeyModule.provide();
 }

 /**
  * Holds one lazily created instance; the factory has no fields, so a single copy can serve every
  * caller.
  */
 private static final class InstanceHolder {
  private static final LocalDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
 }
}

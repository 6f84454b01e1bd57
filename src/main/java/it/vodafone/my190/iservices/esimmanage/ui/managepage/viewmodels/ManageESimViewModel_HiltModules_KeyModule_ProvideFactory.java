/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. get() calls provideKey(), which calls the
 * module, so every result is true.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageESimViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to Boolean here.
    return provideKey();
  }

  public static boolean provideKey() {
    return ManageESimViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single INSTANCE is built when this nested class is first loaded, which the
   * JVM guarantees happens once.
   */
  private static final class InstanceHolder {
    private static final ManageESimViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageESimViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

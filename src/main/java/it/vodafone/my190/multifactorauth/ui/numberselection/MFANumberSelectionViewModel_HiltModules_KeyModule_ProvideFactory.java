/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the primitive true that provide()
 * returns.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection;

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
public final class MFANumberSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MFANumberSelectionViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one factory instance. The JVM creates INSTANCE only when InstanceHolder is first
  // accessed and runs that initialization once.
  private static final class InstanceHolder {
    private static final MFANumberSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MFANumberSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

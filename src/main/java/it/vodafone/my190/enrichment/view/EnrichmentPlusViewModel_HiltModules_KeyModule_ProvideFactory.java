/*
 * Exposes KeyModule.provide() as a Factory<Boolean>: get() goes through provideKeyModuleValue,
 * which calls provide(), so every call yields true.
 */
package it.vodafone.my190.enrichment.view;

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
public final class EnrichmentPlusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyModuleValue();
  }

  public static boolean provideKeyModuleValue() {
    return EnrichmentPlusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EnrichmentPlusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnrichmentPlusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

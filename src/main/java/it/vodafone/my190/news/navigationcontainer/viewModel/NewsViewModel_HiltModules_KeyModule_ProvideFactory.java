/*
 * Exposes KeyModule.provideEnabled as a Dagger Factory of Boolean, so get always yields true.
 */
package it.vodafone.my190.news.navigationcontainer.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result from provideEnabled to satisfy the Factory<Boolean> contract.
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return NewsViewModel_HiltModules.KeyModule.provideEnabled();
  }

  // Holds one factory instance, which is created when the holder class is first loaded.
  private static final class InstanceHolder {
    private static final NewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

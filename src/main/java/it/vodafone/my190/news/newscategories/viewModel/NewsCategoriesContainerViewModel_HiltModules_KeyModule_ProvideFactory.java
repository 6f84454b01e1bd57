/*
 * Wraps NewsCategoriesContainerViewModel_HiltModules.KeyModule.provideEnabled in a Dagger Factory
 * of Boolean, so every get answers true.
 */
package it.vodafone.my190.news.newscategories.viewModel;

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
public final class NewsCategoriesContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean from provideEnabled into the Boolean that the Factory type requires.
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return NewsCategoriesContainerViewModel_HiltModules.KeyModule.provideEnabled();
  }

  // The holder's static INSTANCE is created when the holder class first loads, giving one shared
  // factory object.
  private static final class InstanceHolder {
    private static final NewsCategoriesContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsCategoriesContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

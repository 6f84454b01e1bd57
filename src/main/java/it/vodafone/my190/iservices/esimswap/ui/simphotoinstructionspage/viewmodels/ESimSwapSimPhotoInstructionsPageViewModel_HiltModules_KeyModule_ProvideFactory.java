/*
 * Exposes KeyModule.provide() for ESimSwapSimPhotoInstructionsPageViewModel as a Dagger
 * Factory<Boolean>. get() calls the static provide(), which forwards to the module, so every
 * result is true. The class keeps no state, so its calls can come in any order.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ESimSwapSimPhotoInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  // Static path for callers that need the key without a factory instance. It forwards straight to
  // KeyModule.provide().
  public static boolean provide() {
    return ESimSwapSimPhotoInstructionsPageViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created only when this nested class is first loaded.
  private static final class InstanceHolder {
    private static final ESimSwapSimPhotoInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapSimPhotoInstructionsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

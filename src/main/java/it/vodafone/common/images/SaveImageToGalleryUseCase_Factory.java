/*
 * Dagger factory for SaveImageToGalleryUseCase: the Context provider given to the constructor is
 * read on every get(), and newInstance() wraps the constructor so the same object can be built
 * without a provider.
 */
package it.vodafone.common.images;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveImageToGalleryUseCase_Factory implements Factory<SaveImageToGalleryUseCase> {
  private Provider<Context> contextProvider;

  public SaveImageToGalleryUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveImageToGalleryUseCase get() {
    return newInstance(contextProvider.get());
  }

  // Static entry point that builds the use case directly from a Context, without a provider.
  public static SaveImageToGalleryUseCase newInstance(Context context) {
    return new SaveImageToGalleryUseCase(context);
  }
}

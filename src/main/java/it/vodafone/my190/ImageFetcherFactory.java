/*
 * Supplies an ImageFetcher from AppModule2.provideValidationUseCase, which takes no inputs. get,
 * createInstance and the static proxy all reach that call, and a null result raises
 * NullPointerException with the message below.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.v.ImageFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageFetcherFactory implements Factory<ImageFetcher> {
  private AppModule2 module;

  @Override
  public ImageFetcher get() {
    return createInstance();
  }

  public ImageFetcher createInstance() {
    return createInstance(module);
  }

  public static ImageFetcher createInstance(AppModule2 module) {
    return proxyProvideValidationUseCase(module);
  }

  public static ImageFetcher proxyProvideValidationUseCase(AppModule2 module) {
    return Preconditions.checkNotNull(
        module.provideValidationUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

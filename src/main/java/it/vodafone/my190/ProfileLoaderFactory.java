/*
 * Supplies a ProfileLoader by fetching an ApiClient from its provider and handing it to
 * AppModule2.provideSupportRepository. Every get repeats both steps, so nothing is cached at this
 * level.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.model.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileLoaderFactory implements Factory<ProfileLoader> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;

  @Override
  public ProfileLoader get() {
    return createInstance();
  }

  public ProfileLoader createInstance() {
    return createInstance(module, apiClientProvider);
  }

  public static ProfileLoader createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    return createInstance(module, apiClientProvider.get());
  }

  /**
   * A null return from the module raises NullPointerException with this message.
   */
  public static ProfileLoader createInstance(AppModule2 module, ApiClient apiClient) {
    return Preconditions.checkNotNull(
        module.provideSupportRepository(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

/*
 * Supplies a ConfigFetcher by resolving an ApiClient from its provider and passing it to
 * AppModule2.provideChangeRepository. Nothing is cached here: each get asks the provider again and
 * calls the module method again.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.model.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigFetcherFactory implements Factory<ConfigFetcher> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;

  public ConfigFetcherFactory(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ConfigFetcher get() {
    return createInstance();
  }

  public ConfigFetcher createInstance() {
    return createInstance(module, apiClientProvider);
  }

  public static ConfigFetcher createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    return createInstance(module, apiClientProvider.get());
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message instead of
   * passing null on.
   */
  public static ConfigFetcher createInstance(AppModule2 module, ApiClient apiClient) {
    return Preconditions.checkNotNull(
        module.provideChangeRepository(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

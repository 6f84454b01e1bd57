/*
 * Supplies a ServiceHolder by fetching an ApiClient from its provider and passing it to
 * AppModule2.provideSettingsUseCase. Each get repeats the lookup and the module call, so this
 * class keeps no instance of its own.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.model.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceHolderFactory implements Factory<ServiceHolder> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;

  public ServiceHolderFactory(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ServiceHolder get() {
    return createInstance();
  }

  public ServiceHolder createInstance() {
    return createInstance(module, apiClientProvider);
  }

  public static ServiceHolder createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    return createInstance(module, apiClientProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with this message rather than handing null
   * to the caller.
   */
  public static ServiceHolder createInstance(AppModule2 module, ApiClient apiClient) {
    return Preconditions.checkNotNull(
        module.provideSettingsUseCase(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

/*
 * Supplies a RemoteHolder by fetching an ApiClient from its provider and passing it to
 * AppModule2.provideOffersRepository. Each get repeats the lookup and the module call, so this
 * class keeps no instance of its own.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.model.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteHolderFactory implements Factory<RemoteHolder> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;

  public RemoteHolderFactory(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RemoteHolder get() {
    return createInstance();
  }

  public RemoteHolder createInstance() {
    return createInstance(module, apiClientProvider);
  }

  public static RemoteHolder createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    return createInstance(module, apiClientProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with this message rather than handing null
   * to the caller.
   */
  public static RemoteHolder createInstance(AppModule2 module, ApiClient apiClient) {
    return Preconditions.checkNotNull(
        module.provideOffersRepository(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

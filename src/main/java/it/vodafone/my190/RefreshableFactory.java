/*
 * Supplies a Refreshable by fetching an ApiClient from its provider and passing it to
 * AppModule2.provideRechargeRepository. Each get repeats the provider lookup and the module call,
 * so no instance is kept here.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.model.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefreshableFactory implements Factory<Refreshable> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;

  public RefreshableFactory(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public Refreshable get() {
    return createInstance();
  }

  public Refreshable createInstance() {
    return createInstance(module, apiClientProvider);
  }

  public static Refreshable createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    return createInstance(module, apiClientProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with this message, so callers never see a
   * null Refreshable.
   */
  public static Refreshable createInstance(AppModule2 module, ApiClient apiClient) {
    return Preconditions.checkNotNull(
        module.provideRechargeRepository(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

/*
 * Supplies a TermsAndConditionsLoader by fetching an ApiClient from its provider and handing it to
 * AppModule2.provideTermsAndConditionsRepository. Every get repeats the provider lookup and the
 * module call, so any reuse of the loader depends on whoever wraps this factory.
 */
package it.vodafone.my190;

import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsLoader;
import it.vodafone.my190.model.net.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsAndConditionsFactory implements Factory<TermsAndConditionsLoader> {
  private AppModule2 module;
  private Provider<ApiClient> apiClientProvider;

  public TermsAndConditionsFactory(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TermsAndConditionsLoader get() {
    return createInstance();
  }

  public TermsAndConditionsLoader createInstance() {
    return createInstance(module, apiClientProvider);
  }

  public static TermsAndConditionsLoader createInstance(AppModule2 module, Provider<ApiClient> apiClientProvider) {
    return createInstance(module, apiClientProvider.get());
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message, so get
   * never yields a null loader.
   */
  public static TermsAndConditionsLoader createInstance(AppModule2 module, ApiClient apiClient) {
    return Preconditions.checkNotNull(
        module.provideTermsAndConditionsRepository(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

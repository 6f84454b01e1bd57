/*
 * Creates DeepLinkService for injection: get() pulls a Retrofit from the provider, and
 * provideDeepLinkService on ServiceModule's shared instance builds the service, which must not be
 * null.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.data.source.remote.DeepLinkService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideDeepLinkServiceFactory implements Factory<DeepLinkService> {
  // This factory keeps only this provider and no cached service, so each get() repeats the lookup
  // and the module call.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDeepLinkServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeepLinkService get() {
    return provideDeepLinkService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideDeepLinkServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDeepLinkServiceFactory(retrofitProvider);
  }

  public static DeepLinkService provideDeepLinkService(Retrofit retrofit) {
    // The static method shares the module method's name and can be called without a factory when a
    // Retrofit is already available; a null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDeepLinkService(retrofit));
  }
}

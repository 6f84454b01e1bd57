/*
 * Dagger factory for the unqualified ZeroRatingService binding. get() takes a Retrofit from its
 * provider and passes it to ServiceModule.INSTANCE.provideZeroRatingService, which builds the
 * service, and rejects a null result.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.zerorating.data.source.ZeroRatingService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ZeroRatingServiceFactory implements Factory<ZeroRatingService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ZeroRatingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZeroRatingService get() {
    // Nothing is cached here, so every get() builds through the module once more.
    return zeroRatingService(retrofitProvider.get());
  }

  public static ServiceModule_ZeroRatingServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ZeroRatingServiceFactory(retrofitProvider);
  }

  public static ZeroRatingService zeroRatingService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here, not a null service.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideZeroRatingService(retrofit));
  }
}

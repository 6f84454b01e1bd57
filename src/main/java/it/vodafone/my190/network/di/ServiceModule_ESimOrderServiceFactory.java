/*
 * Produces ESimOrderService for the graph: get() obtains a Retrofit from the provider and passes
 * it through the static eSimOrderService helper to ServiceModule's provide method.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ESimOrderServiceFactory implements Factory<ESimOrderService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ESimOrderServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ESimOrderService get() {
    // No scope is declared, so each call repeats both the provider lookup and the module call and
    // may return a new service object.
    return eSimOrderService(retrofitProvider.get());
  }

  public static ServiceModule_ESimOrderServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ESimOrderServiceFactory(retrofitProvider);
  }

  public static ESimOrderService eSimOrderService(Retrofit retrofit) {
    // The static form is usable without a factory instance when a Retrofit is already at hand, and
    // it still rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideESimOrderService(retrofit));
  }
}

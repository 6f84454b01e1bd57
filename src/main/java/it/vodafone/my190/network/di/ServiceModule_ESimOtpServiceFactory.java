/*
 * Creates ESimOtpService for injection: a Retrofit comes from the held provider, ServiceModule's
 * shared instance builds the service, and a null result is rejected.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOtpService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ESimOtpServiceFactory implements Factory<ESimOtpService> {
  // This is the only dependency, and it is resolved on every get() rather than at construction, so
  // the Retrofit is not fetched until a service is requested.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ESimOtpServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ESimOtpService get() {
    return eSimOtpService(retrofitProvider.get());
  }

  public static ServiceModule_ESimOtpServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ESimOtpServiceFactory(retrofitProvider);
  }

  public static ESimOtpService eSimOtpService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when provideESimOtpService yields
    // null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideESimOtpService(retrofit));
  }
}

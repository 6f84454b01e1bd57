/*
 * Supplies ResidualCreditService to the graph: a Retrofit fetched from the provider is handed to
 * ServiceModule's shared instance, and a null service is rejected.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ResidualCreditServiceFactory implements Factory<ResidualCreditService> {
  // The provider is read once per get(), and this factory caches nothing, so two requests mean two
  // calls to provideResidualCreditService.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ResidualCreditServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResidualCreditService get() {
    return residualCreditService(retrofitProvider.get());
  }

  public static ServiceModule_ResidualCreditServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ResidualCreditServiceFactory(retrofitProvider);
  }

  public static ResidualCreditService residualCreditService(Retrofit retrofit) {
    // The static form lets a caller that already holds a Retrofit build the service directly; a
    // null module result still throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideResidualCreditService(retrofit));
  }
}

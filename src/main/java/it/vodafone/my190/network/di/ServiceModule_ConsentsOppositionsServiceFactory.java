/*
 * Supplies ConsentsOppositionsService to the dependency graph: get() pulls a Retrofit from the
 * injected provider and hands it to the shared ServiceModule instance, whose result must not be
 * null.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.data.datasources.remote.ConsentsOppositionsService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ConsentsOppositionsServiceFactory implements Factory<ConsentsOppositionsService> {
  // This provider is queried on every get() call, and no scope is declared here, so each call
  // builds its service from whatever Retrofit the provider returns at that moment.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ConsentsOppositionsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsentsOppositionsService get() {
    return consentsOppositionsService(retrofitProvider.get());
  }

  public static ServiceModule_ConsentsOppositionsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ConsentsOppositionsServiceFactory(retrofitProvider);
  }

  public static ConsentsOppositionsService consentsOppositionsService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a bad binding fails at injection time.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideConsentsOppositionsService(retrofit));
  }
}

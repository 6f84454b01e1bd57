/*
 * Builds AgreementsRemoteDataSource objects for dependency injection from a provider of
 * ConsentsOppositionsService. The static create method wraps the provider in a factory. get asks
 * that provider for a service and hands it to newInstance, which calls the constructor, so every
 * get yields a fresh data source.
 */
package it.vodafone.my190.consentsoppositions.data.datasources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgreementsRemoteDataSource_Factory implements Factory<AgreementsRemoteDataSource> {
  private Provider<ConsentsOppositionsService> serviceProvider;

  public AgreementsRemoteDataSource_Factory(Provider<ConsentsOppositionsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  // Gives the same result as the constructor, as a static entry point that returns a ready factory
  // for the given provider.
  public static AgreementsRemoteDataSource_Factory create(
      Provider<ConsentsOppositionsService> serviceProvider) {
    return new AgreementsRemoteDataSource_Factory(serviceProvider);
  }

  @Override
  public AgreementsRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static AgreementsRemoteDataSource newInstance(ConsentsOppositionsService service) {
    return new AgreementsRemoteDataSource(service);
  }
}

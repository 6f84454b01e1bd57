/*
 * Supplies CatalogRemoteDataSource objects for dependency injection: get takes a CatalogService
 * from the stored provider and passes it to newInstance, which calls the constructor. Each get
 * call builds a new data source, and nothing is cached here.
 */
package it.vodafone.my190.catalog.data.source.remote;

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
public final class CatalogRemoteDataSource_Factory implements Factory<CatalogRemoteDataSource> {
  // The provider is asked once per get call, for the service handed to the new data source.
  private Provider<CatalogService> serviceProvider;

  public CatalogRemoteDataSource_Factory(Provider<CatalogService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CatalogRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static CatalogRemoteDataSource newInstance(CatalogService service) {
    return new CatalogRemoteDataSource(service);
  }
}

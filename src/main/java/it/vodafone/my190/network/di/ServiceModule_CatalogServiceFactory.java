/*
 * Supplies CatalogService from ServiceModule.provideCatalogService, which receives a Retrofit. The
 * Retrofit is resolved from its provider on each get() call, so the factory itself holds no
 * Retrofit.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.catalog.data.source.remote.CatalogService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_CatalogServiceFactory implements Factory<CatalogService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_CatalogServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogService get() {
    return catalogService(retrofitProvider.get());
  }

  public static CatalogService catalogService(Retrofit retrofit) {
    // A null service from the module method becomes a NullPointerException here rather than
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCatalogService(retrofit));
  }
}

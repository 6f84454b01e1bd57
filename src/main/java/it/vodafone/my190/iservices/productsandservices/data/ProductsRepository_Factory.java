/*
 * Creates a new ProductsRepository on each get call. The CatalogRemoteDataSource and
 * CoroutineDispatcher come from their providers, and newInstance builds one directly when both are
 * already at hand.
 */
package it.vodafone.my190.iservices.productsandservices.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.catalog.data.source.remote.CatalogRemoteDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private Provider<CatalogRemoteDataSource> sourceProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public ProductsRepository get() {
    // Both providers are queried per call, in constructor order: source, then dispatcher.
    return newInstance(sourceProvider.get(), dispatcherProvider.get());
  }

  public static ProductsRepository newInstance(CatalogRemoteDataSource source,
      CoroutineDispatcher dispatcher) {
    return new ProductsRepository(source, dispatcher);
  }
}

/*
 * Dagger Factory for ProductSelectorService that passes Retrofit to the module's
 * productSelectorsService. The constructor keeps the module and the Retrofit Provider; Retrofit
 * itself is fetched only when get() runs, and the proxy throws a NullPointerException on a null
 * result.
 */
package it.vodafone.my190.dashboardlocal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductSelectorService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardItemModule_ProductSelectorsServiceFactory implements Factory<ProductSelectorService> {
  private DashboardItemModule module;

  private Provider<Retrofit> retrofitProvider;

  public DashboardItemModule_ProductSelectorsServiceFactory(DashboardItemModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductSelectorService get() {
    // Retrofit is looked up on each call, so the service comes from whatever instance the Retrofit
    // binding supplies at that moment.
    return proxyProductSelectorsService(module, retrofitProvider.get());
  }

  public static ProductSelectorService proxyProductSelectorsService(DashboardItemModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.productSelectorsService(retrofit));
  }
}

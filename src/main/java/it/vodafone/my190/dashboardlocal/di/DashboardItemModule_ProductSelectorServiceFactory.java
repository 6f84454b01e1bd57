/*
 * Dagger Factory whose product is a ProductFamilyService, obtained by passing Retrofit to the
 * module's productSelectorService method. get() takes Retrofit from its Provider on each call, and
 * a null from the module throws a NullPointerException.
 */
package it.vodafone.my190.dashboardlocal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductFamilyService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardItemModule_ProductSelectorServiceFactory implements Factory<ProductFamilyService> {
  private DashboardItemModule module;

  private Provider<Retrofit> retrofitProvider;

  @Override
  public ProductFamilyService get() {
    // The returned type is the family service, which is what productFamilyRepository consumes.
    return proxyProductSelectorService(module, retrofitProvider.get());
  }

  public static ProductFamilyService proxyProductSelectorService(DashboardItemModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.productSelectorService(retrofit));
  }
}

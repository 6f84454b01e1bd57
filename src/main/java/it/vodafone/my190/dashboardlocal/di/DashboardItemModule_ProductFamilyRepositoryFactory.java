/*
 * Dagger Factory for ProductFamilyRepository that passes a ProductFamilyService to the module's
 * productFamilyRepository. get() pulls the service from its Provider on each call, and the static
 * proxy rejects a null result with a NullPointerException.
 */
package it.vodafone.my190.dashboardlocal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductFamilyService;
import it.vodafone.my190.dashboardlocal.data.repository.ProductFamilyRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardItemModule_ProductFamilyRepositoryFactory implements Factory<ProductFamilyRepository> {
  private DashboardItemModule module;

  private Provider<ProductFamilyService> serviceProvider;

  @Override
  public ProductFamilyRepository get() {
    return proxyProductFamilyRepository(module, serviceProvider.get());
  }

  public static ProductFamilyRepository proxyProductFamilyRepository(DashboardItemModule instance,
      ProductFamilyService service) {
    return Preconditions.checkNotNullFromProvides(instance.productFamilyRepository(service));
  }
}

/*
 * Dagger Factory for ProductSelectorsRepository that calls the module's productSelectorsRepository
 * with a ProductSelectorService, a SelectProductSelectorUseCase and a StringProvider. get()
 * resolves the three from their Providers on each call and forwards them with the module to the
 * static proxy, whose null check throws a NullPointerException if the module returns null.
 */
package it.vodafone.my190.dashboardlocal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductSelectorService;
import it.vodafone.my190.dashboardlocal.data.repository.ProductSelectorsRepository;
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardItemModule_ProductSelectorsRepositoryFactory implements Factory<ProductSelectorsRepository> {
  private DashboardItemModule module;

  private Provider<ProductSelectorService> serviceProvider;

  private Provider<SelectProductSelectorUseCase> useCaseProvider;

  private Provider<StringProvider> stringProvider;

  @Override
  public ProductSelectorsRepository get() {
    // The module method, not the repository constructor, decides which implementation is returned.
    return proxyProductSelectorsRepository(module, serviceProvider.get(), useCaseProvider.get(), stringProvider.get());
  }

  public static ProductSelectorsRepository proxyProductSelectorsRepository(
      DashboardItemModule instance, ProductSelectorService service,
      SelectProductSelectorUseCase useCase, StringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.productSelectorsRepository(service, useCase, stringProvider));
  }
}

/*
 * Dagger Factory that builds ProductSelectorRepositoryImpl through its constructor. get() pulls
 * the service, the use case and the string provider from their Providers at call time and hands
 * them to the static newInstance, which callers with dependencies already in hand can use
 * directly. Every get() creates a new repository; whether the three dependencies are shared
 * depends on how their own bindings are scoped.
 */
package it.vodafone.my190.dashboardlocal.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductSelectorService;
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductSelectorRepositoryImpl_Factory implements Factory<ProductSelectorRepositoryImpl> {
  private Provider<ProductSelectorService> serviceProvider;

  private Provider<SelectProductSelectorUseCase> useCaseProvider;

  private Provider<StringProvider> stringProvider;

  public ProductSelectorRepositoryImpl_Factory(Provider<ProductSelectorService> serviceProvider,
      Provider<SelectProductSelectorUseCase> useCaseProvider,
      Provider<StringProvider> stringProvider) {
    this.serviceProvider = serviceProvider;
    this.useCaseProvider = useCaseProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ProductSelectorRepositoryImpl get() {
    // The arguments follow the constructor's order: service, use case, then string provider.
    return newInstance(serviceProvider.get(), useCaseProvider.get(), stringProvider.get());
  }

  public static ProductSelectorRepositoryImpl newInstance(ProductSelectorService service,
      SelectProductSelectorUseCase useCase, StringProvider stringProvider) {
    return new ProductSelectorRepositoryImpl(service, useCase, stringProvider);
  }
}

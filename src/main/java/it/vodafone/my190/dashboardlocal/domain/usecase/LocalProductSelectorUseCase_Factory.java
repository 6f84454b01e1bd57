/*
 * Builds LocalProductSelectorUseCase for Dagger from eleven dependencies: a coroutine mutex, the
 * user and item use cases, the product selector item factory, repositories for residual credit,
 * anchors, invoices and product families, a storage manager, the anchors use case and a coroutine
 * dispatcher. get() asks each provider for a value in field order and passes the results to
 * newInstance, which forwards them unchanged to the use case constructor. The mutex and dispatcher
 * arrive like any other dependency, so which lock and which dispatcher the use case uses is
 * decided by the bindings behind those providers.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.anchors.data.repository.AnchorsRepository;
import it.vodafone.my190.anchors.domain.AnchorsUseCase;
import it.vodafone.my190.dashboardlocal.data.repository.ProductFamilyRepository;
import it.vodafone.my190.dashboardlocal.domain.models.factory.productselector.ProductSelectorItemFactory;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.invoice.data.repository.InvoiceRepository;
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LocalProductSelectorUseCase_Factory implements Factory<LocalProductSelectorUseCase> {
  // Provider of the Mutex handed to the use case. Whether several use cases share one lock depends
  // on how this provider is bound.
  private Provider<Mutex> mutexProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<ProductSelectorItemFactory> productSelectorItemFactoryProvider;

  private Provider<ResidualCreditRepository> residualCreditRepositoryProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<AnchorsRepository> anchorsRepositoryProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<InvoiceRepository> invoiceRepositoryProvider;

  private Provider<ProductFamilyRepository> productFamilyRepositoryProvider;

  private Provider<AnchorsUseCase> anchorsUseCaseProvider;

  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  @Override
  public LocalProductSelectorUseCase get() {
    // The eleven values are resolved left to right. The order must line up with newInstance's
    // parameter list, and since every parameter has a distinct type, a mismatch would be a type
    // error rather than a silent swap.
    return newInstance(mutexProvider.get(), userUseCaseProvider.get(), productSelectorItemFactoryProvider.get(), residualCreditRepositoryProvider.get(), itemUseCaseProvider.get(), anchorsRepositoryProvider.get(), storageManagerProvider.get(), invoiceRepositoryProvider.get(), productFamilyRepositoryProvider.get(), anchorsUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static LocalProductSelectorUseCase newInstance(Mutex mutex, UserUseCase userUseCase,
      ProductSelectorItemFactory productSelectorItemFactory,
      ResidualCreditRepository residualCreditRepository, ItemUseCase itemUseCase,
      AnchorsRepository anchorsRepository, StorageManager storageManager,
      InvoiceRepository invoiceRepository, ProductFamilyRepository productFamilyRepository,
      AnchorsUseCase anchorsUseCase, CoroutineDispatcher coroutineDispatcher) {
    return new LocalProductSelectorUseCase(mutex, userUseCase, productSelectorItemFactory, residualCreditRepository, itemUseCase, anchorsRepository, storageManager, invoiceRepository, productFamilyRepository, anchorsUseCase, coroutineDispatcher);
  }
}

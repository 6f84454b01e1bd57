/*
 * Builds ActiveOffersDetailsViewModel from six injected dependencies plus a product ID and status
 * supplied by the caller at creation time. It does not implement Factory because get needs those
 * two runtime strings. ActiveOffersDetailsViewModel_Factory_Impl wraps it to expose the view
 * model's own Factory interface.
 */
package it.vodafone.my190.iservices.activeoffersdetails.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.activeoffersdetails.ProductDetailInfoFactory;
import it.vodafone.my190.iservices.productsandservices.data.ProductsRepository;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveOffersDetailsViewModel_Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<ProductsRepository> repositoryProvider;

  private final Provider<ItemUseCase> itemUseCaseProvider;

  private final Provider<ProductDetailInfoFactory> productDetailInfoFactoryProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public ActiveOffersDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductsRepository> repositoryProvider,
      Provider<ItemUseCase> itemUseCaseProvider,
      Provider<ProductDetailInfoFactory> productDetailInfoFactoryProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.productDetailInfoFactoryProvider = productDetailInfoFactoryProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * productID and status are passed through unchanged and land fifth and sixth in the constructor
   * call, between the product info factory and the deep link executor; each call resolves all six
   * providers and builds a new view model.
   */
  public ActiveOffersDetailsViewModel get(String productID, String status) {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), itemUseCaseProvider.get(), productDetailInfoFactoryProvider.get(), productID, status, deepLinkExecutorProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Takes the same eight values as the constructor, in the same order, for callers that already
   * hold every dependency.
   */
  public static ActiveOffersDetailsViewModel newInstance(Application application,
      ProductsRepository repository, ItemUseCase itemUseCase,
      ProductDetailInfoFactory productDetailInfoFactory, String productID, String status,
      DeepLinkExecutor deepLinkExecutor, UserUseCase userUseCase) {
    return new ActiveOffersDetailsViewModel(application, repository, itemUseCase, productDetailInfoFactory, productID, status, deepLinkExecutor, userUseCase);
  }
}

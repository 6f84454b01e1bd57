/*
 * Supplies GetProductSelectorsUseCase to Dagger by combining a user use case with the product
 * selectors repository. Providers come in through the constructor or create. get() resolves both,
 * user use case first, and passes them to newInstance, which calls the use case constructor.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.dashboardlocal.data.repository.ProductSelectorsRepository;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetProductSelectorsUseCase_Factory implements Factory<GetProductSelectorsUseCase> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<ProductSelectorsRepository> productSelectorsRepositoryProvider;

  // Holds providers rather than instances, so the repository and user use case are obtained only
  // when get() runs.
  public GetProductSelectorsUseCase_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ProductSelectorsRepository> productSelectorsRepositoryProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.productSelectorsRepositoryProvider = productSelectorsRepositoryProvider;
  }

  public static GetProductSelectorsUseCase_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<ProductSelectorsRepository> productSelectorsRepositoryProvider) {
    return new GetProductSelectorsUseCase_Factory(userUseCaseProvider, productSelectorsRepositoryProvider);
  }

  @Override
  public GetProductSelectorsUseCase get() {
    // Each call builds a new use case. Whether the repository is shared depends on how its
    // provider is bound, not on this class.
    return newInstance(userUseCaseProvider.get(), productSelectorsRepositoryProvider.get());
  }

  public static GetProductSelectorsUseCase newInstance(UserUseCase userUseCase,
      ProductSelectorsRepository productSelectorsRepository) {
    return new GetProductSelectorsUseCase(userUseCase, productSelectorsRepository);
  }
}

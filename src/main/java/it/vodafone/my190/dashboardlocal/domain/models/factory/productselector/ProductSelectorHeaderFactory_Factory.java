/*
 * Creates ProductSelectorHeaderFactory for Dagger from a user use case and a string provider. The
 * providers are kept from construction or from create. Each get() pulls one instance from each
 * provider, user use case first, then hands both to newInstance, which calls the target
 * constructor.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProductSelectorHeaderFactory_Factory implements Factory<ProductSelectorHeaderFactory> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<StringProvider> stringProvider$implProvider;

  public ProductSelectorHeaderFactory_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<StringProvider> stringProvider$implProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.stringProvider$implProvider = stringProvider$implProvider;
  }

  // Returns a new factory around the two providers without resolving either of them.
  public static ProductSelectorHeaderFactory_Factory create(
      Provider<UserUseCase> userUseCaseProvider,
      Provider<StringProvider> stringProvider$implProvider) {
    return new ProductSelectorHeaderFactory_Factory(userUseCaseProvider, stringProvider$implProvider);
  }

  @Override
  public ProductSelectorHeaderFactory get() {
    // Both providers are queried on every call, so a fresh header factory is built each time.
    return newInstance(userUseCaseProvider.get(), stringProvider$implProvider.get());
  }

  public static ProductSelectorHeaderFactory newInstance(UserUseCase userUseCase,
      StringProvider stringProvider$impl) {
    return new ProductSelectorHeaderFactory(userUseCase, stringProvider$impl);
  }
}

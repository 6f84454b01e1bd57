/*
 * Dagger factory that builds LoginByIdentityProviderUseCase from four dependencies: an
 * IdentityProvider, a HandleAssociationUseCase, an AuthenticationUseCase.Factory and an
 * AppAuthenticationResultHelper. The providers are captured once through the constructor or
 * create. Each get() resolves all four and hands them to newInstance. newInstance calls the use
 * case constructor with the arguments in exactly that order, so any change to the constructor's
 * parameter list has to be mirrored in both the create signature and this call chain.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginByIdentityProviderUseCase_Factory implements Factory<LoginByIdentityProviderUseCase> {
  private Provider<IdentityProvider> identityProvider2Provider;

  private Provider<HandleAssociationUseCase> handleAssociationUseCaseProvider;

  // The value supplied here is an AuthenticationUseCase.Factory, so the use case receives that
  // factory object rather than an AuthenticationUseCase itself.
  private Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider;

  private Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider;

  public LoginByIdentityProviderUseCase_Factory(Provider<IdentityProvider> identityProvider2Provider,
      Provider<HandleAssociationUseCase> handleAssociationUseCaseProvider,
      Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider,
      Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider) {
    this.identityProvider2Provider = identityProvider2Provider;
    this.handleAssociationUseCaseProvider = handleAssociationUseCaseProvider;
    this.authenticationUseCaseFactoryProvider = authenticationUseCaseFactoryProvider;
    this.appAuthenticationResultHelperProvider = appAuthenticationResultHelperProvider;
  }

  public static LoginByIdentityProviderUseCase_Factory create(
      Provider<IdentityProvider> identityProvider2Provider,
      Provider<HandleAssociationUseCase> handleAssociationUseCaseProvider,
      Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider,
      Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider) {
    // Plain wrapper over the constructor, keeping the provider order unchanged.
    return new LoginByIdentityProviderUseCase_Factory(identityProvider2Provider, handleAssociationUseCaseProvider, authenticationUseCaseFactoryProvider, appAuthenticationResultHelperProvider);
  }

  @Override
  public LoginByIdentityProviderUseCase get() {
    // Resolves the four providers left to right on each call; the HandleAssociationUseCase
    // obtained here may come from HandleAssociationUseCase_Factory, depending on how the provider
    // is wired.
    return newInstance(identityProvider2Provider.get(), handleAssociationUseCaseProvider.get(), authenticationUseCaseFactoryProvider.get(), appAuthenticationResultHelperProvider.get());
  }

  public static LoginByIdentityProviderUseCase newInstance(
      IdentityProvider identityProvider2, HandleAssociationUseCase handleAssociationUseCase,
      AuthenticationUseCase.Factory authenticationUseCaseFactory,
      AppAuthenticationResultHelper appAuthenticationResultHelper) {
    return new LoginByIdentityProviderUseCase(identityProvider2, handleAssociationUseCase, authenticationUseCaseFactory, appAuthenticationResultHelper);
  }
}

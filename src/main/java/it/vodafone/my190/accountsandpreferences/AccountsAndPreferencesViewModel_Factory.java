/*
 * Dagger factory for AccountsAndPreferencesViewModel: get() resolves four dependencies from their
 * providers (the Application, the user use case, the network config provider and the identity
 * provider), and newInstance() passes them to the constructor in that order.
 */
package it.vodafone.my190.accountsandpreferences;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.model.net.NetConfigInfoProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsAndPreferencesViewModel_Factory implements Factory<AccountsAndPreferencesViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<NetConfigInfoProvider> netConfigInfoProvider;

  private Provider<IdentityProvider> identityProvider;

  @Override
  public AccountsAndPreferencesViewModel get() {
    // Every provider is queried on each call, so a new view model is built each time; the argument
    // order must match newInstance().
    return newInstance(applicationProvider.get(), userUseCaseProvider.get(), netConfigInfoProvider.get(), identityProvider.get());
  }

  public static AccountsAndPreferencesViewModel newInstance(Application application,
      UserUseCase userUseCase, NetConfigInfoProvider netConfigInfoProvider,
      IdentityProvider identityProvider) {
    return new AccountsAndPreferencesViewModel(application, userUseCase, netConfigInfoProvider, identityProvider);
  }
}

/*
 * Dagger factory that builds IdLoginAuthenticationUseCase from an IdentityProvider, an
 * MFAUserUseCase and a StorageManager. The three providers are fixed through the constructor or
 * the static create. Each get() then asks every provider for a value and passes the three values,
 * in constructor order, to newInstance, which calls the use case constructor.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdLoginAuthenticationUseCase_Factory implements Factory<IdLoginAuthenticationUseCase> {
  private Provider<IdentityProvider> identityProviderProvider;

  private Provider<MFAUserUseCase> mfaUserUseCaseProvider;

  private Provider<StorageManager> storageManagerProvider;

  public IdLoginAuthenticationUseCase_Factory(Provider<IdentityProvider> identityProviderProvider,
      Provider<MFAUserUseCase> mfaUserUseCaseProvider, Provider<StorageManager> storageManagerProvider) {
    this.identityProviderProvider = identityProviderProvider;
    this.mfaUserUseCaseProvider = mfaUserUseCaseProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  // Same as calling the constructor, with the providers passed in the same order.
  public static IdLoginAuthenticationUseCase_Factory create(
      Provider<IdentityProvider> identityProviderProvider,
      Provider<MFAUserUseCase> mfaUserUseCaseProvider, Provider<StorageManager> storageManagerProvider) {
    return new IdLoginAuthenticationUseCase_Factory(identityProviderProvider, mfaUserUseCaseProvider, storageManagerProvider);
  }

  @Override
  public IdLoginAuthenticationUseCase get() {
    // Providers are queried on every call, so whether two use cases share dependencies depends on
    // how those providers are scoped.
    return newInstance(identityProviderProvider.get(), mfaUserUseCaseProvider.get(), storageManagerProvider.get());
  }

  public static IdLoginAuthenticationUseCase newInstance(IdentityProvider identityProvider,
      MFAUserUseCase mfaUserUseCase, StorageManager storageManager) {
    return new IdLoginAuthenticationUseCase(identityProvider, mfaUserUseCase, storageManager);
  }
}

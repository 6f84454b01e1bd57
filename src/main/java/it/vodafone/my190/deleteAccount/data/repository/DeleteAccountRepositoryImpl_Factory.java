/*
 * Supplies DeleteAccountRepositoryImpl objects to Dagger by constructor injection: get() resolves
 * a DeleteAccountService and a StringProvider from the two providers and passes them to
 * newInstance, which calls the repository constructor. No null check is applied to the result,
 * since a constructor call cannot return null, and each get() yields a new repository.
 */
package it.vodafone.my190.deleteAccount.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deleteAccount.data.datasources.remote.DeleteAccountService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountRepositoryImpl_Factory implements Factory<DeleteAccountRepositoryImpl> {
  private Provider<DeleteAccountService> serviceProvider;

  private Provider<StringProvider> stringProviderProvider;

  public DeleteAccountRepositoryImpl_Factory(Provider<DeleteAccountService> serviceProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public DeleteAccountRepositoryImpl get() {
    // Both providers are queried on every call, service first, then the string provider.
    return newInstance(serviceProvider.get(), stringProviderProvider.get());
  }

  public static DeleteAccountRepositoryImpl newInstance(DeleteAccountService service,
      StringProvider stringProvider) {
    return new DeleteAccountRepositoryImpl(service, stringProvider);
  }
}

/*
 * Supplies DeleteAccountRepositoryImpl objects through the provideDeleteAccountRepository method
 * of a DeleteAccountModule instance rather than through the repository constructor. get() resolves
 * the service and string provider, then delegates to the module, and the module's return value is
 * checked so that a null result fails immediately instead of being injected.
 */
package it.vodafone.my190.deleteAccount.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deleteAccount.data.datasources.remote.DeleteAccountService;
import it.vodafone.my190.deleteAccount.data.repository.DeleteAccountRepositoryImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountModule_DeleteAccountRepositoryFactory implements Factory<DeleteAccountRepositoryImpl> {
  // The module instance whose provideDeleteAccountRepository method produces the repository; it is
  // kept for the life of this factory and reused by each get() call.
  private DeleteAccountModule module;

  private Provider<DeleteAccountService> serviceProvider;

  private Provider<StringProvider> stringProviderProvider;

  public DeleteAccountModule_DeleteAccountRepositoryFactory(DeleteAccountModule module,
      Provider<DeleteAccountService> serviceProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public DeleteAccountRepositoryImpl get() {
    return proxyDeleteAccountRepository(module, serviceProvider.get(), stringProviderProvider.get());
  }

  public static DeleteAccountRepositoryImpl proxyDeleteAccountRepository(
      DeleteAccountModule instance, DeleteAccountService service, StringProvider stringProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountRepository(service, stringProvider));
  }
}

/*
 * Supplies DeleteAccountService objects by calling provideDeleteAccountService on the held
 * DeleteAccountModule with a Retrofit instance resolved from the injected provider. The module's
 * result is passed through a not-null check, so a null service is rejected with an exception at
 * injection time.
 */
package it.vodafone.my190.deleteAccount.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deleteAccount.data.datasources.remote.DeleteAccountService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountModule_DeleteAccountServiceFactory implements Factory<DeleteAccountService> {
  private DeleteAccountModule module;

  private Provider<Retrofit> retrofitProvider;

  public DeleteAccountModule_DeleteAccountServiceFactory(DeleteAccountModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeleteAccountService get() {
    return proxyDeleteAccountService(module, retrofitProvider.get());
  }

  public static DeleteAccountService proxyDeleteAccountService(DeleteAccountModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException when the module returns null; otherwise returns the module's
    // service unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountService(retrofit));
  }
}

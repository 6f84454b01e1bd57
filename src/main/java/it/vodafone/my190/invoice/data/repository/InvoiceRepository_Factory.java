/*
 * Assembles an InvoiceRepository from four dependencies: a coroutine dispatcher, the remote
 * invoice source, an InvoiceFactory and a coroutine Mutex. get resolves the providers in the order
 * dispatcher, source, factory, mutex and passes the results positionally to newInstance, which
 * calls the repository constructor with the same order.
 */
package it.vodafone.my190.invoice.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.invoice.data.source.InvoiceRemoteSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<InvoiceRemoteSource> sourceProvider;

  private Provider<InvoiceFactory> factoryProvider;

  private Provider<Mutex> mutexProvider;

  @Override
  public InvoiceRepository get() {
    // Keep this argument order in step with newInstance's parameters and the repository
    // constructor.
    return newInstance(dispatcherProvider.get(), sourceProvider.get(), factoryProvider.get(), mutexProvider.get());
  }

  public static InvoiceRepository newInstance(CoroutineDispatcher dispatcher,
      InvoiceRemoteSource source, InvoiceFactory factory, Mutex mutex) {
    return new InvoiceRepository(dispatcher, source, factory, mutex);
  }
}

/*
 * Assembles an ItemRepository for Dagger from five dependencies: a coroutine dispatcher, a remote
 * item source, an item factory, a user use case and a mutex. get resolves each provider once per
 * call, in field order, and forwards the results to newInstance, which calls the repository
 * constructor with them in that same order.
 */
package it.vodafone.my190.user.item.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.user.item.data.repository.factory.ItemFactory;
import it.vodafone.my190.user.item.data.source.remote.ItemsRemoteSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemRepository_Factory implements Factory<ItemRepository> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<ItemsRemoteSource> sourceProvider;

  private Provider<ItemFactory> factoryProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  /**
   * The mutex also comes from a provider, so repositories share one lock only if that provider
   * returns the same instance each time.
   */
  private Provider<Mutex> mutexProvider;

  @Override
  public ItemRepository get() {
    return newInstance(
        dispatcherProvider.get(),
        sourceProvider.get(),
        factoryProvider.get(),
        userUseCaseProvider.get(),
        mutexProvider.get());
  }

  public static ItemRepository newInstance(
      CoroutineDispatcher dispatcher,
      ItemsRemoteSource source,
      ItemFactory factory,
      UserUseCase userUseCase,
      Mutex mutex) {
    return new ItemRepository(dispatcher, source, factory, userUseCase, mutex);
  }
}

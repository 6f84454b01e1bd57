/*
 * Builds UserItemRepository objects for Dagger from a UserItemDataSource provider and a coroutine
 * Mutex provider.
 */
package it.vodafone.my190.useritem.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.useritem.data.source.UserItemDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserItemRepository_Factory implements Factory<UserItemRepository> {
  private Provider<UserItemDataSource> dataSourceProvider;

  private Provider<Mutex> mutexProvider;

  @Override
  public UserItemRepository get() {
    // Resolves the data source first, then the mutex, on every call; the factory caches neither.
    return newInstance(dataSourceProvider.get(), mutexProvider.get());
  }

  // Constructs directly from values already held, keeping the data-source-then-mutex argument
  // order.
  public static UserItemRepository newInstance(UserItemDataSource dataSource, Mutex mutex) {
    return new UserItemRepository(dataSource, mutex);
  }
}

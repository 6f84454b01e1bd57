/*
 * Builds UserItemUseCase objects for Dagger: get fetches a StorageManager from its provider and
 * hands it to newInstance, which calls the use case's constructor directly.
 */
package it.vodafone.my190.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserItemUseCase_Factory implements Factory<UserItemUseCase> {
  private Provider<StorageManager> storageManagerProvider;

  @Override
  public UserItemUseCase get() {
    // A new use case is created on every call.
    return newInstance(storageManagerProvider.get());
  }

  public static UserItemUseCase newInstance(StorageManager storageManager) {
    return new UserItemUseCase(storageManager);
  }
}

/*
 * Builds a CacheExpirationDao for the dependency graph by taking a RoomDbInstance from its
 * provider and passing it to StorageModule.provideCacheExpirationDao.
 */
package it.vodafone.my190.storage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.room.CacheExpirationDao;
import it.vodafone.my190.room.RoomDbInstance;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageModule_GetCacheExpirationDaoFactory implements Factory<CacheExpirationDao> {
  private final StorageModule module;

  private final Provider<RoomDbInstance> roomDbInstanceProvider;

  public StorageModule_GetCacheExpirationDaoFactory(StorageModule module,
      Provider<RoomDbInstance> roomDbInstanceProvider) {
    this.module = module;
    this.roomDbInstanceProvider = roomDbInstanceProvider;
  }

  @Override
  public CacheExpirationDao get() {
    return getCacheExpirationDao(module, roomDbInstanceProvider.get());
  }

  public static CacheExpirationDao getCacheExpirationDao(StorageModule instance,
      RoomDbInstance roomDbInstance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null DAO fails here rather than later where it is injected; each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheExpirationDao(roomDbInstance));
  }
}

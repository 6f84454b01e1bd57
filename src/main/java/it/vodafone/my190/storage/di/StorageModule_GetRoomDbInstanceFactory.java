/*
 * Builds the RoomDbInstance for the dependency graph by taking a Context from its provider and
 * passing it to StorageModule.provideRoomDbInstance.
 */
package it.vodafone.my190.storage.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.room.RoomDbInstance;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageModule_GetRoomDbInstanceFactory implements Factory<RoomDbInstance> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_GetRoomDbInstanceFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDbInstance get() {
    return getRoomDbInstance(module, contextProvider.get());
  }

  public static RoomDbInstance getRoomDbInstance(StorageModule instance, Context context) {
    // A null database from the module makes checkNotNullFromProvides throw here; the factory
    // itself keeps no instance between calls.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDbInstance(context));
  }
}

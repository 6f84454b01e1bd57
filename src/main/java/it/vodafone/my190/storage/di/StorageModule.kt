/*
 * Hilt bindings in the singleton component for the storage manager, the Room database and its
 * cache-expiration DAO, with the DAO built from the provided database.
 */
package it.vodafone.my190.storage.di

import android.content.Context

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import it.vodafone.my190.room.CacheExpirationDao
import it.vodafone.my190.room.RoomDbInstance
import it.vodafone.my190.storage.StorageManager

@dagger.Module
@InstallIn(SingletonComponent::class)
class StorageModule {

    /**
     * These providers have no scope annotation, so Dagger calls them again for each injection.
     */
    @Provides
    fun provideStorageManager(): StorageManager {
        return StorageManager.getInstance()
    }

    @Provides
    fun provideRoomDbInstance(context: Context): RoomDbInstance{
        return RoomDbInstance.getDatabase(context)
    }

    /**
     * Takes its database from provideRoomDbInstance above.
     */
    @Provides
    fun provideCacheExpirationDao(roomDbInstance: RoomDbInstance): CacheExpirationDao{
        return roomDbInstance.cacheExpirationDao()
    }
}

/*
 * Defines the Room database, whose only table is CacheExpiration, and hands out one shared
 * instance per process. getDatabase first reads the field without a lock and then checks it again
 * inside synchronized, so concurrent first calls build the database only once.
 */
package it.vodafone.my190.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [CacheExpiration::class],
    version = 1,
    exportSchema = false,
)
abstract class RoomDbInstance : RoomDatabase() {
    companion object {
        /**
         * Volatile makes a write on one thread visible to the unlocked read on other threads.
         */
        @Volatile
        private var INSTANCE: RoomDbInstance? = null

        fun getDatabase(context: Context): RoomDbInstance {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built the instance while this one waited for the lock.
                val existing = INSTANCE
                if (existing != null) {
                    return existing
                }
                // The application context keeps the singleton from holding an Activity. If the
                // schema version changes with no migration, the tables are dropped and rebuilt, so
                // the cached rows are lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    RoomDbInstance::class.java,
                    "room_database.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                return instance
            }
        }
    }

    abstract fun cacheExpirationDao(): CacheExpirationDao
}

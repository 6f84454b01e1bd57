/*
 * Builds Room databases on demand and keeps one instance per database class, so later calls for
 * the same class reuse it, with creation guarded by a lock on this creator.
 */
package com.ixvoza.lib.seclibng.common.dp

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

internal class DatabaseCreator(
    private val name: String = ""
) {

    private val databaseMaps = mutableMapOf<Class<out RoomDatabase>, RoomDatabase>()

    fun <T : RoomDatabase> createDatabase(
        context: Context,
        className: Class<T>,
        databaseName: String,
        clearTables: Boolean,
        fallBackVersion: Int? = null,
        migrations: Array<Migration>? = null
    ): T {
        // Lock-free lookup first; because the map is keyed by class only, a later call with
        // another databaseName still returns the first database.
        var database = databaseMaps[className] as? T
        if (database == null) {
            synchronized(this) {
                databaseMaps[className]?.let { return it as T }
                // The file name joins the prefix and databaseName, e.g. core and events.db give
                // core.events.db.
                val builder = Room.databaseBuilder(context, className, "$name.$databaseName").apply {
                    // With fallBackVersion only that start version is wiped on a missing
                    // migration; otherwise any missing migration path wipes the data.
                    fallBackVersion?.let { fallbackToDestructiveMigrationFrom(it) }
                        ?: fallbackToDestructiveMigration()
                    migrations?.let { addMigrations(*it) }
                }
                val newDatabase = builder.build()
                // Runs only when this class is first built here; Room rejects clearAllTables on
                // the main thread.
                if (clearTables) {
                    newDatabase.clearAllTables()
                }
                database = newDatabase
                databaseMaps[className] = newDatabase
            }
        }
        return database!!
    }
}

/*
 * Room database holding only CrashString rows at schema version 1; Room generates the body of
 * crashDao.
 */
package com.ixvoza.lib.seclibng.crashreporter.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.ixvoza.lib.seclibng.crashreporter.models.CrashString

@Database(entities = [CrashString::class], version = 1)
abstract class CrashDatabase : RoomDatabase() {
    abstract fun crashDao(): CrashDao
}

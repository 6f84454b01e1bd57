package com.ixvoza.lib.seclibng.common.interfaces

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Typed values in the component's preferences store.
 */
interface PreferencesManager {
    suspend fun <T> getData(key: Preferences.Key<T>): T?

    suspend fun <T> getData(key: Preferences.Key<T>, defaultValue: T): T

    fun <T> getDataFlow(key: Preferences.Key<T>): Flow<T?>

    fun <T> getDataFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T>

    /** The stored value, or value after storing it when none is stored. */
    suspend fun <T> getDataOrSet(key: Preferences.Key<T>, value: T): T

    suspend fun <T> setData(key: Preferences.Key<T>, data: T): Boolean

    suspend fun <T> deleteKey(key: Preferences.Key<T>): Boolean
}

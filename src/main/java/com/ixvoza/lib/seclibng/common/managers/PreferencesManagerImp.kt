/*
 * Wraps one DataStore of preferences. Reads take the current snapshot or map its data flow by key,
 * and writes go through edit, which turns any exception into false.
 */
package com.ixvoza.lib.seclibng.common.managers

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ixvoza.lib.seclibng.common.interfaces.PreferencesManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * A PreferencesManager over one DataStore file. A failed write answers false.
 */
internal class PreferencesManagerImp(private val dataStore: DataStore<Preferences>) : PreferencesManager {

    override suspend fun <T> getData(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    /**
     * An absent key reads as null here, so the default is returned whenever nothing is stored
     * under the key.
     */
    override suspend fun <T> getData(key: Preferences.Key<T>, defaultValue: T): T = getData(key) ?: defaultValue

    /**
     * DataStore emits the whole store on any change, so this flow can repeat the same value when
     * other keys change.
     */
    override fun <T> getDataFlow(key: Preferences.Key<T>): Flow<T?> = dataStore.data.map { it[key] }

    override fun <T> getDataFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        dataStore.data.map { it[key] ?: defaultValue }

    /**
     * The write's Boolean is not checked: value is returned even if storing it failed.
     */
    override suspend fun <T> getDataOrSet(key: Preferences.Key<T>, value: T): T =
        getData(key) ?: value.also { setData(key, it) }

    override suspend fun <T> setData(key: Preferences.Key<T>, data: T): Boolean = try {
        dataStore.edit { it[key] = data }
        true
    } catch (e: Exception) {
        false
    }

    override suspend fun <T> deleteKey(key: Preferences.Key<T>): Boolean = try {
        dataStore.edit { it.remove(key) }
        true
    } catch (e: Exception) {
        false
    }
}

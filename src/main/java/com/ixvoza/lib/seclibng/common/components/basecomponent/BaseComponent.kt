/*
 * Assembles per-package services on top of a SharedComponent: a logger, a Retrofit client for the
 * configured environment URL, and a BaseManager joining network and storage managers. Storage
 * pairs the shared storage with a Preferences DataStore named after the package.
 */
package com.ixvoza.lib.seclibng.common.components.basecomponent

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import com.ixvoza.lib.seclibng.common.interfaces.BaseManager
import com.ixvoza.lib.seclibng.common.managers.BaseManagerImp
import com.ixvoza.lib.seclibng.common.managers.NetworkManagerImp
import com.ixvoza.lib.seclibng.common.managers.PreferencesManagerImp
import com.ixvoza.lib.seclibng.common.managers.StorageManagerImp
import com.ixvoza.lib.seclibng.common.network.RetrofitBuilder
import com.ixvoza.lib.seclibng.common.setup.SetupConfigurations
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.managers.LoggerImp

internal class BaseComponent internal constructor(
    application: Application,
    configuration: SetupConfigurations,
    packageName: String,
    sharedComponent: SharedComponent,
) {
    val logger: Logger = LoggerImp(configuration.verboseEnabled, packageName)

    /**
     * Member extension, visible only inside this class. DataStore allows one active store per
     * file, so each packageName should back only one live instance.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        "config/$packageName"
    )

    val baseManager: BaseManager

    /**
     * Runs after the initializers above, in declaration order; placed earlier, it would pass a
     * null logger to Retrofit.
     */
    init {
        val retrofit = RetrofitBuilder.buildRetrofit(
            configuration.environmentUrl,
            packageName,
            logger)
        val networkManager = NetworkManagerImp(
            logger,
            sharedComponent.utilitiesComponent.internetCheckerManager,
            retrofit)
        val preferencesManager = PreferencesManagerImp(application.dataStore)
        val storageManager = StorageManagerImp(sharedComponent.sharedStorage, preferencesManager)
        baseManager = BaseManagerImp(storageManager, networkManager)
    }
}

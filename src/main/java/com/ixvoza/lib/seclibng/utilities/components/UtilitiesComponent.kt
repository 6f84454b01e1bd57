/*
 * Builds one process-wide set of utility services from an Application and hands them out through a
 * lazily created singleton. Properties initialise top to bottom: the shared logger and the Tink
 * AEAD registration come first. One ConnectivityManager feeds both network helpers, and the device
 * handler is passed into the application-details handler. The encryption handler is built last,
 * after any keyset found in default preferences has been moved into its own preference file.
 */
package com.ixvoza.lib.seclibng.utilities.components

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.preference.PreferenceManager
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.ixvoza.lib.seclibng.utilities.defaultVerboseEnabled
import com.ixvoza.lib.seclibng.utilities.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.DataEncryptionHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.DeviceDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.InternetCheckerManager
import com.ixvoza.lib.seclibng.utilities.interfaces.NetworkTypeHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.ActivityDetailsManager
import com.ixvoza.lib.seclibng.utilities.managers.ActivityDetailsManagerImp
import com.ixvoza.lib.seclibng.utilities.managers.ApplicationDetailsHandlerImpl
import com.ixvoza.lib.seclibng.utilities.managers.DataEncryptionHandlerImp
import com.ixvoza.lib.seclibng.utilities.managers.DeviceDetailsHandlerImpl
import com.ixvoza.lib.seclibng.utilities.managers.InternetCheckerManagerImp
import com.ixvoza.lib.seclibng.utilities.managers.LoggerImp
import com.ixvoza.lib.seclibng.utilities.managers.NetworkTypeHandlerImp

internal class UtilitiesComponent
private constructor(
    application: Application
) {
    // Double-checked locking: the volatile read skips the lock once the instance exists, and the
    // second null check inside synchronized stops two threads from each building one. Only the
    // first caller's Application is used, and later arguments are ignored.
    companion object {
        @Volatile private var instance: UtilitiesComponent? = null
        fun getUtilitiesComponent(application: Application) =
            instance ?: synchronized(this) {
                instance ?: UtilitiesComponent(application).also { instance = it }
            }
    }

    val sharedLogger = LoggerImp(application.defaultVerboseEnabled())
    // Must run before dataEncryptionHandler below, because getting an Aead primitive needs the
    // AEAD key types registered. The order of properties and init blocks in the class body
    // guarantees this.
    init {
        AeadConfig.register()
    }

    val activityDetailsManager: ActivityDetailsManager = ActivityDetailsManagerImp

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val internetCheckerManager: InternetCheckerManager =
        InternetCheckerManagerImp(connectivityManager)
    val networkTypeHandler: NetworkTypeHandler = NetworkTypeHandlerImp(connectivityManager)

    val deviceDetailsHandler: DeviceDetailsHandler = DeviceDetailsHandlerImpl(
        logger = sharedLogger,
        internetCheckerManagerImpl = internetCheckerManager,
        context = application
    )
    val applicationDetailsHandler: ApplicationDetailsHandler = ApplicationDetailsHandlerImpl(
        logger = sharedLogger,
        device = deviceDetailsHandler,
        lifeCycleGetter = activityDetailsManager,
        context = application
    )
    val dataEncryptionHandler: DataEncryptionHandler = run {
        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        val oldKeysetValue = defaultPreferences.getString("smapi_keyset", null)
        // True only when an old keyset existed and the synchronous commit copying it into
        // smapi_pref returned false; with no old keyset it is false. The removal from default
        // preferences uses apply, so it still takes effect in either case.
        val clearData =
            if (oldKeysetValue == null) false
            else {
                defaultPreferences.edit()
                    .remove("smapi_keyset")
                    .apply()
                !application.getSharedPreferences("smapi_pref", Context.MODE_PRIVATE)
                    .edit()
                    .putString("smapi_keyset", oldKeysetValue)
                    .commit()
            }

        // Loads the keyset stored under smapi_keyset in the smapi_pref file, or generates one from
        // the AES256_GCM template when none is there, which is why the migration above has to
        // finish first.
        val aead = AndroidKeysetManager.Builder()
            .withSharedPref(application, "smapi_keyset", "smapi_pref")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .build().keysetHandle.getPrimitive(Aead::class.java)
        DataEncryptionHandlerImp(
            aead = aead,
            clearData = clearData
        )
    }
}

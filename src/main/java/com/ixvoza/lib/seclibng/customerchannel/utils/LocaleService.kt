/*
 * Works out which locale the library uses and applies it to a Context. A locale set through
 * setCustomLocale takes priority; otherwise lifeCycleGetter supplies one. updateBaseContextLocale
 * reads that locale, makes it the JVM default unless the app's metadata opts out, and returns a
 * Context built for it. lifeCycleGetter must be assigned before currentLocale runs without a
 * custom locale, or the lateinit read throws.
 */
package com.ixvoza.lib.seclibng.customerchannel.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.ixvoza.lib.seclibng.utilities.booleanMetaData
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleGetter
import java.util.Locale

internal object LocaleService {

    /**
     * Null means no override; passing null to setCustomLocale restores the lifeCycleGetter locale.
     */
    private var customLocale: Locale? = null

    @Suppress("DEPRECATION")
    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(
        context: Context,
        locale: Locale
    ): Context {
        with(context.resources.configuration) {
            setLocale(locale)
            // Callers must use the returned Context for the new locale to take effect.
            return context.createConfigurationContext(this)
        }
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLocaleLegacy(
        context: Context,
        locale: Locale
    ): Context {
        return with(context.resources) {
            updateConfiguration(configuration.apply {
                this.locale = locale
            }, displayMetrics)

            context
        }
    }

    fun currentLocale(): Locale {
        return customLocale ?: lifeCycleGetter.getCurrentLocal()
    }

    fun setCustomLocale(locale: Locale?) {
        customLocale = locale
    }

    fun updateBaseContextLocale(context: Context): Context {
        val newLocale = currentLocale()

        // The default locale is only left untouched when the app explicitly opts out via metadata
        val appMetaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // containsKey is checked first because booleanMetaData reads an absent key as false, which
        // would wrongly count as an opt-out.
        if (appMetaData?.containsKey("com.ixvoza.lib.seclibng.UPDATE_DEFAULT_LOCALE") != true ||
            context.booleanMetaData("UPDATE_DEFAULT_LOCALE") != false
        ) {
            Locale.setDefault(newLocale)
        }

        return updateResourcesLocale(context, newLocale)
    }

    lateinit var lifeCycleGetter: LifeCycleGetter
}

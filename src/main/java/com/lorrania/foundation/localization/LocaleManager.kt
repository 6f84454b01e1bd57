package com.lorrania.foundation.localization

import java.util.Locale

/**
 * Basic Implementation for LocaleManager
 */
object LocaleManager {
    /**
     * Read once on first access; later default-locale changes are not picked up.
     */
    private var currentLocale = Locale.getDefault()

    /**
     * Returns the current locale
     * @return Locale
     */
    fun getCurrentLocale(): Locale {
        return currentLocale
    }
}

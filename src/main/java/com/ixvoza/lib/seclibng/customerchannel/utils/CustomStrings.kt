/*
 * Holds per-language overrides for string resources in one map shared by all instances, and runs a
 * callback with the override for a resource only when one exists for the current language, filling
 * its %d placeholders first.
 */
package com.ixvoza.lib.seclibng.customerchannel.utils

import androidx.annotation.StringRes

class CustomStrings {
    /**
     * Creating any instance wipes every override registered so far, since the map lives in the
     * companion.
     */
    init {
        stringTranslation = mutableMapOf()
    }

    fun setStringValues(locale: String, values: Map<Int, String>) {
        stringTranslation[locale] = values
    }

    companion object {
        // locale, ids
        private var stringTranslation: MutableMap<String, Map<Int, String>> = mutableMapOf()

        fun applyIfCustomString(@StringRes resourceId: Int, vararg arguments: Int, action: (String)->Unit) {
            val locale = LocaleService.currentLocale()
            val localeTranslation = stringTranslation[locale.language].orEmpty()
            var string = localeTranslation[resourceId]

            string?.let {
                for (arg in arguments) {
                    // Each argument fills the next %d in order, so 3 and 7 turn "%d of %d" into "3
                    // of 7", written in the locale's digits.
                    string = string?.replaceFirst("%d", arg.toStringLocalized(locale))
                }
                string?.let {
                    action(it)
                }
            }
        }
    }
}

package com.lorrania.foundation.localization

import android.widget.TextView

/**
 * Localization binding adapters. Setting Text from a content key
 */
object LocalizationBindingAdapters {

    /**
     * Get a localized string by its key and format it based on [format] arguments
     * @param textView TextView
     * @param key String?
     * @param format Array<String>?
     */
    @JvmStatic
    fun setTextFromKey(textView: TextView, key: String?, format: Array<String>?) {
        // A null format becomes an empty array, so the content is shown without formatting.
        textView.text = VFGContentManager.getValue(key, format ?: emptyArray())
    }

}

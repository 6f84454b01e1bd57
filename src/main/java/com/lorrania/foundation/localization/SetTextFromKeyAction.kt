package com.lorrania.foundation.localization

import android.widget.TextView

/**
 * Action that sets the text of a TextView from a string key
 */
internal class SetTextFromKeyAction : () -> Unit {
    /**
     * Text View that will be updated from a specific string key
     */
    lateinit var textView: TextView

    /**
     * String key for the content that will be displayed
     */
    var key: String? = null

    /**
     * Format arguments for content that will be displayed
     */
    var format: Array<String>? = null

    /**
     * textView must be assigned before invoking, or lateinit access throws; key and format may
     * stay null.
     */
    override fun invoke() {

        LocalizationBindingAdapters.setTextFromKey(textView, key, format)

    }

}

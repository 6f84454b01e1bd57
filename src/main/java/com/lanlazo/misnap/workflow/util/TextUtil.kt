/*
 * Renders an HTML string into a TextView using the legacy Html parsing mode.
 */
package com.lanlazo.misnap.workflow.util

import android.text.Html
import android.widget.TextView

object TextUtil {

    @JvmStatic
    fun setHtmlText(textView: TextView, content: String) {
        textView.text =
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
    }
}

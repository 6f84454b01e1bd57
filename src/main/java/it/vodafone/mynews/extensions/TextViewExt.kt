/*
 * Extensions for filling a TextView from HTML or a string resource; setHtmlText stores the raw
 * markup, enables link taps, then has formatHtml re-parse the text.
 */
package it.vodafone.mynews.extensions

import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Re-parses the current text as HTML and trims the result.
 */
fun TextView.formatHtml() {
    text = Html.fromHtml(
        text?.toString(),
        FROM_HTML_MODE_COMPACT
    ).trim()
}

fun TextView.setHtmlText(htmlText: String?) = run {
    text = htmlText
    // Makes links in the parsed spans respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
    formatHtml()
}

/**
 * Inserts min as the resource's format argument.
 */
fun TextView.setFormattedText(@StringRes stringResource: Int, min: String) {
    text = context.getString(stringResource, min)
}

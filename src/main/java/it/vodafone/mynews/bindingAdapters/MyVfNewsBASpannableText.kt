/*
 * Binding adapters that set TextView text with its first letter title-cased, or parsed from HTML.
 */
package it.vodafone.mynews.bindingAdapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import it.vodafone.mynews.extensions.setHtmlText
import java.util.Locale

@BindingAdapter("capitalizeText")
fun setCapitalizedText(textView: TextView, textToCapitalize: String?) {
    // Only the first character changes, using the default locale; for example "news" becomes
    // "News", and null clears the text.
    textView.text = textToCapitalize?.let {
        if (it.isNotEmpty()) {
            val firstCharacter =
                if (it[0].isLowerCase()) it[0].titlecase(Locale.getDefault()) else it[0].toString()
            firstCharacter + it.substring(1)

        } else {
            it
        }
    }
}

@BindingAdapter("htmlFormattedText")
fun setHtmlText(textView: TextView, htmlToFormat: String?) {
    textView.setHtmlText(htmlToFormat)
}

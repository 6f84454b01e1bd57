/*
 * Data binding adapters that put formatted date and reading-time strings into TextViews.
 */
package it.vodafone.mynews.bindingAdapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import it.vodafone.mynews.R
import it.vodafone.mynews.extensions.formatIsoDateString
import it.vodafone.mynews.extensions.setFormattedText

@BindingAdapter("formatIsoFromUtc")
fun setFormattedDate(textView: TextView, dateString: String?) {
    // A null date clears the text.
    textView.text = dateString?.let {
        it.formatIsoDateString()
    }
}

@BindingAdapter("readingMinutes")
fun setReadingMinutes(textView: TextView, readingTime: String?) {
    // A null reading time leaves the existing text unchanged, unlike the date adapter.
    readingTime?.let {
        textView.setFormattedText(R.string.news_item_block_reading_min, it)
    }
}

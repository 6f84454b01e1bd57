/*
 * Builds the fields for a token-style threshold page from a possibly null DonutChartData: a value
 * text with its first word and the word after it sized by spans, and a list of fill values, one
 * per token. Both are computed once, at construction.
 */
package it.vodafone.my190.counters.bindingmodels

import android.text.SpannableString
import android.text.Spanned
import androidx.databinding.ObservableField
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.presentation.utils.CustomTextSizeSpan
import java.util.regex.Pattern

class ThresholdTokenBindingModel(donutChartData: DonutChartData?) : CountersPageBindingModel {

    override val suffix: String = "_new"
    val title = ObservableField(donutChartData?.title)
    val subtitle = ObservableField(donutChartData?.subtitle)

    val formattedValue = ObservableField(
        Utils.formatValue(donutChartData?.formattedValue(true))?.let {
            // Keeps the text after the first ". " (with none, indexOf gives -1 and the whole
            // string is kept), then trims spaces and control characters.
            val trimmedColon = it.substring(it.indexOf(". ", 0, false) + 1).trim { ch -> ch <= ' ' }
            val firstIndex = trimmedColon.indexOf(" ", 0, false)
            // Pattern.quote makes the separator match literally. Removing the first space joins the
            // first two words, so firstIndex then marks where the second word starts.
            val separator = Pattern.quote(" ")
            val secondIndex = trimmedColon.replaceFirst(separator.toRegex(), "")
                .indexOf(" ", firstIndex, false)

            // Example: "3 GB of 10" gives firstIndex 1 and the text "3GB of 10", whose next space
            // is at 3, so size 42 covers "3" and size 28 covers "GB ". With no space, both spans
            // are skipped.
            SpannableString(trimmedColon.replaceFirst(separator.toRegex(), "")).apply {
                if (firstIndex >= 0) this.setSpan(
                    CustomTextSizeSpan(42),
                    0,
                    firstIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (secondIndex >= 0) this.setSpan(
                    CustomTextSizeSpan(28),
                    firstIndex,
                    secondIndex + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    )
    val tokens = ObservableField(buildTokens(donutChartData))

    /**
     * Walks from the last token down to the first. Tokens above usedTokens get 100, the used one
     * gets reachedValue, and those below get 0: total 4, used 2, reached 60 gives [100, 100, 60,
     * 0]. If usedTokens is outside 1..total, every entry is 100.
     */
    private fun buildTokens(donutChartData: DonutChartData?): List<*>? {
        return donutChartData?.let {
            try {
                val tokensCount = it.totalTokens.toInt()
                val usedTokens = it.usedTokens.toInt()

                mutableListOf<Int>().apply {
                    var isFull = false
                    for (i in tokensCount downTo 1) {
                        if (i == usedTokens) {
                            isFull = true
                            add(it.reachedValue)
                        } else {
                            if (isFull) add(0) else add(100)
                        }
                    }
                }
            } catch (ex: Exception) {
                // A failed conversion of either count gives an empty list, not null.
                mutableListOf<Int>()
            }
        }
    }

    /** The value text as the token page's binding reads it. */
    val spannable get() = formattedValue
}

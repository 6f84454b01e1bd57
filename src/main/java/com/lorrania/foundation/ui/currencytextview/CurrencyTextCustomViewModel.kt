package com.lorrania.foundation.ui.currencytextview

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.ColorRes
import com.lorrania.foundation.R
import com.lorrania.foundation.localization.LocaleManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * CurrencyTextCustomViewModel manages the data for the CurrencyTextCustomView.
 *
 * @property amount The amount to be displayed.
 * @property currencyText The currency text associated with the amount.
 * @property amountTextSize Text size for the amount.
 * @property currencyTextSize Text size for the currency text.
 * @property textColorRes Resource ID for the text color.
 */
class CurrencyTextCustomViewModel {

    private var amount: Float = 0f
    private var formattedText: String? = null
    private var currencyText: String? = null
    private var textColorRes: Int = R.color.textDefaultColor
    private var amountTextSize: Int? = 0
    private var currencyTextSize: Int? = 0
    lateinit var onTextColorUpdated: ((Int) -> Unit)
    private var currencySymbolPosition: CurrencySymbolPosition = CurrencySymbolPosition.PREFIX
    private var currencyValueSplitter: CurrencyValueSplitter = CurrencyValueSplitter.NONE
    private var decimalFormat: String = "##0.00"

    /**
     * Builds the display text for the view by combining the formatted amount and currency text.
     *
     * @return SpannableString containing the formatted amount and currency text.
     */
    fun buildDisplayText(): SpannableString {
        // The locale is read on every build, so a locale change appears at the next rebuild. For
        // example, with "##0.00", 1234.5 shows as "1234.50" or "1234,50" depending on the decimal
        // separator.
        val decimalFormatSymbols = DecimalFormatSymbols(LocaleManager.getCurrentLocale())
        // An invalid pattern stored by setDecimalFormat only fails here, when DecimalFormat parses
        // it.
        formattedText = DecimalFormat(decimalFormat, decimalFormatSymbols).format(amount)

        // The currency text is the start segment for PREFIX and the end segment for SUFFIX. A null
        // currency text is treated as "" for PREFIX, so the amount is still shown.
        return when (currencySymbolPosition) {
            CurrencySymbolPosition.SUFFIX -> createSpannableString(
                formattedText,
                currencyText,
                amountTextSize,
                currencyTextSize
            ) ?: SpannableString("")
            CurrencySymbolPosition.PREFIX ->
                createSpannableString(
                    currencyText ?: "",
                    formattedText,
                    currencyTextSize,
                    amountTextSize
                ) ?: SpannableString("")
        }
    }

    /**
     * Creates a SpannableString with different text size for start and end text.
     *
     * @param startText The text to be prepended.
     * @param endText The text to be appended.
     * @param startTextSize The font size for the prepended text.
     * @param endTextSize The font size for the appended text.
     * @return SpannableString containing start and end text segments with their individual font size for start and end text.
     */
    private fun createSpannableString(
        startText: String?,
        endText: String?,
        startTextSize: Int?,
        endTextSize: Int?
    ): SpannableString? {
        // A null start text returns null, while a null end text is treated as "".
        return startText?.let { text ->
            val splitter = when(currencyValueSplitter) {
                CurrencyValueSplitter.SPACE -> " "
                else -> ""
            }
            // For example, "€", "12.50" and SPACE give "€ 12.50".
            val spannableString =
                SpannableString(text + splitter + (endText ?: ""))

            // AbsoluteSizeSpan takes pixels. A null size becomes 0.
            val startTextSpan = AbsoluteSizeSpan(startTextSize ?: 0)
            spannableString.setSpan(
                startTextSpan,
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The splitter lies inside this span, so it takes the end text's size.
            val endTextSpan = AbsoluteSizeSpan(endTextSize ?: 0)
            spannableString.setSpan(
                endTextSpan,
                text.length,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString
        }
    }

    /**
     * Sets the amount and corresponding currency text for the CurrencyTextCustomViewModel.
     *
     * @param amount The numerical value of the amount to be set.
     * @param currencyText The currency text associated with the amount.
     */
    fun setAmount(amount: Float, currencyText: String?) {
        this.amount = amount
        this.currencyText = currencyText
    }

    fun setAmountTextSize(amountTextSize: Int) {
        this.amountTextSize = amountTextSize
    }

    fun setCurrencyTextSize(currencyTextSize: Int) {
        this.currencyTextSize = currencyTextSize
    }

    fun setCurrencySymbolPosition(currencySymbolPosition: CurrencySymbolPosition) {
        this.currencySymbolPosition = currencySymbolPosition
    }

    fun setTextColor(@ColorRes color: Int) {
        textColorRes = color
        // onTextColorUpdated must already be assigned, since an unset lateinit throws here.
        onTextColorUpdated.invoke(color)
    }

    fun setCurrencyValueSplitter(style: CurrencyValueSplitter) {
        currencyValueSplitter = style
    }

    fun setDecimalFormat(format: String) {
        decimalFormat = format
    }

}

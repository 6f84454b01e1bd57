package com.lorrania.foundation.ui.currencytextview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorrania.foundation.R

/**
 * CurrencyTextCustomView is a custom view implementation that extends AppCompatTextView to provide functionality
 * for displaying and styling an amount along with its associated currency unit.
 *
 * This custom view supports configuration attributes through XML which can be used to customize the following:
 *  - Amount text size
 *  - Currency unit text size
 *
 * Additionally, it provides methods for updating the displayed amount, currency unit,
 * and the position of the currency symbol in the text.
 */
class CurrencyTextCustomView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private lateinit var currencyTextCustomViewModel: CurrencyTextCustomViewModel
    private var amountTextSize: Float = 0f
    private var unitTextSize: Float = 0f

    init {
        // In the layout editor none of this runs, so the lateinit view model stays unset and any
        // update method called there would throw.
        if (!isInEditMode) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CurrencyTextCustomView
            )

            // Retrieving attributes with default values
            amountTextSize =
                typedArray.getDimension(R.styleable.CurrencyTextCustomView_amountTextSize, 0f)
            // The unit size falls back to the amount size, so it must be read after
            // amountTextSize. With neither attribute set, both are 0.
            unitTextSize =
                typedArray.getDimension(R.styleable.CurrencyTextCustomView_unitTextSize, amountTextSize)

            // The TypedArray must not be read after recycling, so all attributes are taken before
            // this call.
            typedArray.recycle()
            currencyTextCustomViewModel = CurrencyTextCustomViewModel()
            // This must be assigned before any color change reaches the model, because the model's
            // setTextColor invokes this lateinit callback.
            currencyTextCustomViewModel.onTextColorUpdated = {
                setTextColor(ContextCompat.getColor(context, it))
            }
            // Sizes are truncated to whole pixels. For example, 15.7px becomes 15.
            currencyTextCustomViewModel.setAmountTextSize(amountTextSize.toInt())
            currencyTextCustomViewModel.setCurrencyTextSize(unitTextSize.toInt())
            // With no currency text yet and the default PREFIX position, the start text is null,
            // so the initial text is empty.
            text = currencyTextCustomViewModel.buildDisplayText()
        }
    }

    /**
     * Updates the displayed amount and corresponding currency unit in the custom view.
     *
     * @param amount The numeric amount to be displayed.
     * @param unit   The currency unit to be associated with the amount.
     */
    fun updateAmount(amount: Float, unit: String?) {
        // A null unit shows only the amount, with PREFIX as with SUFFIX.
        currencyTextCustomViewModel.setAmount(amount, unit)
        text = currencyTextCustomViewModel.buildDisplayText()
    }

    /**
     * Sets the position of the currency symbol in relation to the amount.
     *
     * @param currencySymbolPosition The position for the currency symbol, which can be either before (prefix) or after (suffix) the amount.
     */
    fun setCurrencySymbolPosition(currencySymbolPosition: CurrencySymbolPosition) {
        currencyTextCustomViewModel.setCurrencySymbolPosition(currencySymbolPosition)
        text = currencyTextCustomViewModel.buildDisplayText()
    }

    /**
     * Sets the color of the currency value.
     *
     * @param color A color resource id from which the text color should be obtained.
     */
    fun setCurrencyValueColor(@ColorRes color: Int) {
        // The color is applied directly through the callback, so no text rebuild is needed.
        currencyTextCustomViewModel.setTextColor(color)
    }

    /**
     * Sets the separator placed between the currency symbol and the amount.
     *
     * @param splitter The separator style to use between the currency symbol and the amount.
     *
     * Note: After updating the currency value splitter, the text of the TextView is also updated
     * to reflect the new separator.
     */
    fun setCurrencyValueSplitter(splitter: CurrencyValueSplitter) {
        currencyTextCustomViewModel.setCurrencyValueSplitter(splitter)
        text = currencyTextCustomViewModel.buildDisplayText()
    }

    /**
     * Sets the format used for decimal representation.
     *
     * @param format A string representation of the desired decimal format.
     */
    fun setDecimalFormat(format: String) {
        currencyTextCustomViewModel.setDecimalFormat(format)
        text = currencyTextCustomViewModel.buildDisplayText()
    }

}

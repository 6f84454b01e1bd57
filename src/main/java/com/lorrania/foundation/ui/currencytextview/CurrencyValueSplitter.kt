package com.lorrania.foundation.ui.currencytextview

/**
 * An enum class representing different styles of value splitters between a currency symbol and its corresponding value.
 *
 * @constant NONE The currency value should be displayed without any split between the symbol and value.
 * @constant SPACE The currency value is displayed with a space between the currency symbol and its value.
 */
enum class CurrencyValueSplitter {
    /**
     * Any value other than SPACE puts nothing between the symbol and the amount.
     */
    NONE, SPACE
}

package com.lorrania.foundation.ui.currencytextview

/**
 * An enum class representing positions for a currency symbol.
 *
 * The possible values for this enum are:
 * - [PREFIX]: Denotes the currency symbol should be placed before (as a prefix) a value.
 * - [SUFFIX]: Denotes the currency symbol should be placed after (as a suffix) a value.
 */
enum class CurrencySymbolPosition {
    /**
     * PREFIX is the model's default and places the currency text before the formatted amount.
     */
    PREFIX, SUFFIX
}

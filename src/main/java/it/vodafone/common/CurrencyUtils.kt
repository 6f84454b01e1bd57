package it.vodafone.common

class CurrencyUtils {
    /**
     * Returns currency symbol
     * @param currency String parameter containing the currency
     * @return the currency symbol
     */
    fun currencySymbol(currency: String?): String =
        when (currency?.takeIf { it.isNotBlank() }?.lowercase()) {
            // Matching ignores case, so "Euro" or "EURO" gives the symbol; null, blank or other
            // values give "".
            Currency.euroDefault -> Currency.euroSymbol
            else -> ""
        }
}
